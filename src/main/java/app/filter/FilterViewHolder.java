/*
 * Shows one status chip. bind sets its label from the formatter, marks it selected or not, and
 * installs a click handler that passes the bound status to the callback given at construction.
 */
package app.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.TaskStatusFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.databinding.ItemFilterBinding;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    private final TaskStatusFormatter taskResourcesHelper;

    private final Function1 onItemClickListener;

    private final ItemFilterBinding binding;

    /**
     * The status is the one captured by the latest bind, so a recycled holder reports its current
     * item.
     */
    private static final void onItemClicked(FilterViewHolder filterViewHolder, TaskStatus clickedItem, View view) {
        Intrinsics.checkNotNullParameter(filterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(clickedItem, "$item");

        filterViewHolder.onItemClickListener.invoke(clickedItem);
    }

    public FilterViewHolder(ViewGroup parent, TaskStatusFormatter taskStatusFormatter, Function1 function1, ItemFilterBinding itemFilterBinding) {
        // The binding's root becomes itemView, where bind later attaches the click listener.
        super(itemFilterBinding.getRoot());

        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(taskStatusFormatter, "taskResourcesHelper");
        Intrinsics.checkNotNullParameter(function1, "onItemClickListener");
        Intrinsics.checkNotNullParameter(itemFilterBinding, "binding");

        this.taskResourcesHelper = taskStatusFormatter;

        this.onItemClickListener = function1;

        this.binding = itemFilterBinding;
    }

    public final void bind(TaskStatus taskStatus, boolean isSelected) {
        Intrinsics.checkNotNullParameter(taskStatus, "item");

        // The listener is replaced on every bind, so a reused holder never reports an earlier
        // item.
        itemView.setOnClickListener(view -> onItemClicked(this, taskStatus, view));

        // Selection is set again on every bind because a recycled holder may still show an earlier
        // item's state.
        binding.labelText.setSelected(isSelected);

        binding.labelText.setText(taskResourcesHelper.getStatusTitle(taskStatus));
    }
}
