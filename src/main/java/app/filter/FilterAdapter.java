/*
 * Shows a fixed list of five task statuses as selectable chips and marks the one that is the
 * adapter's selected item. Each holder is created with the formatter and the base adapter's
 * current selection callback. Binding then hands a status and its selected flag to that holder.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.TaskStatusFormatter;
import app.mvp.SelectableAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.TaskStatus;
import org.evrania.android.databinding.ItemFilterBinding;

public final class FilterAdapter extends SelectableAdapter {

    private final TaskStatusFormatter taskResourcesHelper;

    public FilterAdapter(TaskStatusFormatter taskStatusFormatter) {
        super(TaskStatus.ALL);

        Intrinsics.checkNotNullParameter(taskStatusFormatter, "taskResourcesHelper");

        this.taskResourcesHelper = taskStatusFormatter;

        // The order of these adds fixes the order of the chips on screen.
        this.getItems().add(TaskStatus.ALL);
        this.getItems().add(TaskStatus.IN_PROGRESS);
        this.getItems().add(TaskStatus.WAITING_FOR_USER_ACTION);
        this.getItems().add(TaskStatus.PENDED);
        this.getItems().add(TaskStatus.DONE);
    }

    public void bindItem(FilterViewHolder filterViewHolder, int index) {
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");

        Object element = this.getItems().get(index);
        Intrinsics.checkNotNullExpressionValue(element, "get(...)");

        // Selection is compared with ==, which works for enum constants. The item is fetched
        // twice: once for the null check and once for the comparison.
        filterViewHolder.bind((TaskStatus) element, this.getItems().get(index) == this.getSelectedItem());
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        TaskStatusFormatter format = this.taskResourcesHelper;
        // The callback is read when the holder is created, so a listener set later reaches only
        // holders created after that.
        Function1 function1 = this.getOnItemSelected();

        ItemFilterBinding binding = ItemFilterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new FilterViewHolder(viewGroup, format, function1, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast holds because onCreateViewHolder only ever creates FilterViewHolder instances.
        this.bindItem((FilterViewHolder) holder, index);
    }
}
