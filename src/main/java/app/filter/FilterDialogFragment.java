/*
 * Bottom-sheet dialog that lets the user pick one task status and returns it as a fragment result.
 * The starting status arrives as a serialized argument and defaults to ALL. onAttach injects the
 * adapter and presenter, and onCreateView inflates the binding. onActivityCreated then attaches
 * the presenter before wiring the list and buttons. Tapping a chip updates filterStatus and the
 * highlight. Reset goes through the presenter, which calls back reset to restore ALL. Apply
 * publishes filterStatus and dismisses the dialog.
 */
package app.filter;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.extensions.ViewUtilsKt;
import app.resources.StringIds;
import app.resources.StyleIds;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.databinding.DialogFilterBinding;

public final class FilterDialogFragment extends BottomSheetDialogFragment implements FilterView {

    public static final int REQUEST_CODE = 8;

    public static final Companion Companion = new Companion(null);

    public FilterAdapter adapter;

    public FilterPresenter presenter;

    private DialogFilterBinding binding;

    /**
     * Null only until onCreateView fills it from the arguments. After that every path assigns a
     * non-null status.
     */
    private TaskStatus filterStatus;

    public static final class Companion {

        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null status is stored as is, and onCreateView later reads it as ALL.
         */
        public final FilterDialogFragment newInstance(TaskStatus taskStatus) {
            FilterDialogFragment filterDialogFragment = new FilterDialogFragment();

            Bundle bundle = new Bundle();

            // This key must match the one read back in onCreateView.
            bundle.putSerializable("TaskFilterStatus", taskStatus);

            filterDialogFragment.setArguments(bundle);

            return filterDialogFragment;
        }
    }

    /** For Kotlin callers, which reach the Java companion's method only through its field. */
    public static FilterDialogFragment newInstance(TaskStatus taskStatus) {
        return Companion.newInstance(taskStatus);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Injection runs before super.onAttach, so adapter and presenter are set before any later
        // callback reads them through their throwing getters.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);

        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is attached only after the view exists and is detached in onDestroyView,
        // so its reset calls reach a view whose list is set up.
        getPresenter().attachView(this);

        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is the normal dialog style, so only the theme is replaced.
        setStyle(0, StyleIds.bottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Bundle bundle = this.getArguments();
        // The argument is read on every view creation, so a recreated view starts again from the
        // argument and drops any choice that was not applied.
        Object s = bundle != null ? bundle.getSerializable("TaskFilterStatus") : null;

        this.filterStatus = (TaskStatus) s;

        if (filterStatus == null) {
            this.filterStatus = TaskStatus.ALL;
        }

        this.binding = DialogFilterBinding.inflate(inflater, container, false);

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detached before super tears the view down, so the presenter stops calling into it first.
        getPresenter().detachView();

        super.onDestroyView();
    }

    private DialogFilterBinding getBinding() {
        DialogFilterBinding dialogFilterBinding = this.binding;

        // Throws if called before onCreateView has set the binding.
        Intrinsics.checkNotNull(dialogFilterBinding);

        return dialogFilterBinding;
    }

    @Override
    public void reset() {
        // Only the local choice and the highlight change here; nothing is published until Apply is
        // pressed.
        this.filterStatus = TaskStatus.ALL;

        getAdapter().selectItem(this.filterStatus);
    }

    private final void bindViews() {
        getBinding().titleText.setText(this.getString(StringIds.filterTitle));

        setupList();

        getBinding().negativeButton.setOnClickListener(view -> onResetClick(this, view));

        getBinding().positiveButton.setOnClickListener(view -> onApplyClick(this, view));
    }

    private void setupList() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.getContext());

        // Row direction, start justification and wrapping make the chips flow in a row and wrap
        // onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setFlexWrap(1);

        getBinding().itemsList.setLayoutManager(flexboxLayoutManager);

        getBinding().itemsList.setAdapter(getAdapter());

        // Highlights the status taken from the arguments, or ALL when none was given.
        getAdapter().selectItem(filterStatus);

        // Remembers the chosen status and highlights it in the list
        final class OnStatusSelected extends Lambda implements Function1 {
            OnStatusSelected() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TaskStatus taskStatus = (TaskStatus) o;
                Intrinsics.checkNotNullParameter(taskStatus, "taskStatus");
                setupList$onStatusSelected(FilterDialogFragment.this, taskStatus);
                return Unit.INSTANCE;
            }
        }

        // Holders keep the listener they are given when created, so it must be in place before the
        // list creates them.
        getAdapter().setOnItemSelected(new OnStatusSelected());
    }

    /**
     * Shared by every chip tap. It stores the choice that Apply will publish and moves the
     * highlight to it.
     */
    private static final void setupList$onStatusSelected(FilterDialogFragment filterDialogFragment, TaskStatus taskStatus) {
        filterDialogFragment.filterStatus = taskStatus;

        filterDialogFragment.getAdapter().selectItem(taskStatus);
    }

    private static final void onResetClick(FilterDialogFragment filterDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(filterDialogFragment, "this$0");

        // The presenter forwards this back to reset on this view.
        filterDialogFragment.getPresenter().reset();
    }

    private static final void onApplyClick(FilterDialogFragment filterDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(filterDialogFragment, "this$0");

        // Publishes the current status under key "1", so a receiver must listen on that same key.
        ViewUtilsKt.setFragmentResult(filterDialogFragment, "1", filterDialogFragment.filterStatus);

        filterDialogFragment.dismiss();
    }

    public final FilterAdapter getAdapter() {
        FilterAdapter filterAdapter = this.adapter;

        if (filterAdapter != null) {
            return filterAdapter;
        }

        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");

        return null;
    }

    public final FilterPresenter getPresenter() {
        FilterPresenter filterPresenter = this.presenter;

        if (filterPresenter != null) {
            return filterPresenter;
        }

        // This call always throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");

        return null;
    }
}
