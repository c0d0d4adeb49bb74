/*
 * Tells DiffUtil how two task lists differ. Two positions refer to the same task when their ids
 * are equal, and that task is unchanged when the whole Task objects are equal.
 */
package tasks;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import org.evrania.android.data.model.tasksandfiles.Task;

public final class TaskDiffCallback extends DiffUtil.Callback {

    private final List<Task> oldList;
    private final List<Task> newList;

    public TaskDiffCallback(List<Task> oldList, List<Task> newList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldList, "oldList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This is a null-safe equals on whole objects; DiffUtil asks this only for pairs that
        // areItemsTheSame has already matched.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Task oldTask = oldList.get(oldItemPosition);
        Task newTask = newList.get(newItemPosition);
        // The ids are compared by value with null-safe equals, so a task whose fields changed but
        // kept its id counts as the same item.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldTask.getId(), newTask.getId());
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
