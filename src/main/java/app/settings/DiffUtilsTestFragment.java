/*
 * Test screen that shows five fixed Product rows in a RecyclerView and reorders them with a
 * DiffUtil-computed shuffle. onViewCreated wires the shuffle button, sets a vertical layout
 * manager, the shared ItemAdapter, spacing and a SectionHeaderDecoration, then loads the list.
 * Each shuffle builds a shuffled copy of the adapter's list, diffs it against the current one,
 * swaps it into the adapter and dispatches only the computed moves, so rows animate instead of
 * being fully rebound. The adapter is created once per fragment and kept across view recreation.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extensions.RecyclerViewExtKt;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import org.evrania.android.databinding.ActivityDiffUtilsTestBinding;
import org.evrania.android.presentation.views.EmptyRecyclerView;

public final class DiffUtilsTestFragment extends BaseFragment {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DiffUtilsTestFragment.class, "binding",
            "getBinding()Lorg/evrania/android/databinding/ActivityDiffUtilsTestBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;
    private final ItemAdapter adapter;

    public DiffUtilsTestFragment() {
        super(LayoutIds.activityDiffUtilsTest);
        this.bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, ActivityDiffUtilsTestBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());
        this.adapter = new ItemAdapter();
    }

    private final ActivityDiffUtilsTestBinding getBinding() {
        return (ActivityDiffUtilsTestBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityDiffUtilsTestBinding binding = this.getBinding();
        final DiffUtilsTestFragment fragment = this;
        binding.materialButton.setOnClickListener(shuffleClick -> onShuffleClicked(fragment, shuffleClick));
        EmptyRecyclerView list = binding.recyclerView;
        Context context = this.requireContext();
        // A LinearLayoutManager gives the vertical list that SectionHeaderDecoration draws into,
        // below rows.
        list.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(this.adapter);
        EmptyRecyclerView productsList = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(productsList, "recyclerView");
        RecyclerViewExtKt.addSpacing$default(productsList, 0, 1, null);
        RecyclerView decoratedList = binding.recyclerView;
        Context decorationContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(decorationContext, "requireContext(...)");
        // Adds the header text below each row that ItemAdapter gives view type 1, which depends on
        // each Product's getType and its position.
        decoratedList.addItemDecoration(new SectionHeaderDecoration(decorationContext));
        // The list is rebuilt from scratch on every onViewCreated call, replacing any shuffled order.
        ArrayList products = new ArrayList();
        products.add(new Product(1, "Name1", 100));
        products.add(new Product(2, "Name2", 200));
        products.add(new Product(3, "После него разделитель", 300));
        products.add(new Product(4, "Name4", 400));
        products.add(new Product(5, "Name5", 500));
        this.adapter.setItems(products);
        // setItems only swaps the list reference, so this full refresh is what makes the first
        // load appear.
        this.adapter.notifyDataSetChanged();
    }

    public final void shuffleList() {
        // A copy is shuffled because shuffling the adapter's own list would leave both diff inputs
        // identical and no moves would be found.
        ArrayList products = new ArrayList(this.adapter.getItems());
        Collections.shuffle(products);
        // The diff compares the old list, still held by the adapter, with the shuffled copy.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(this.adapter.getItems(), products));
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(...)");
        // The new list is set before dispatching, so that when the adapter is notified of the
        // moves it binds rows from the shuffled order.
        this.adapter.setItems(products);
        result.dispatchUpdatesTo(this.adapter);
    }

    private static final void onShuffleClicked(DiffUtilsTestFragment this$0, View view) {
        this$0.shuffleList();
    }
}
