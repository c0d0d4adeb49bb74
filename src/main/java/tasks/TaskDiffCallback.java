package tasks;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import org.evrania.android.data.model.tasksandfiles.Task;

/**
 * Two tasks count as the same item when their ids are equal. Their contents count as unchanged
 * only when the task objects themselves are equal.
 */
public final class TaskDiffCallback extends DiffUtil.Callback {

    private final List<Task> oldList;
    private final List<Task> newList;

    public TaskDiffCallback(List<Task> oldList, List<Task> newList) {
        ne.n_2.f(oldList, "oldList");
        ne.n_2.f(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return ne.n_2.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Task oldTask = oldList.get(oldItemPosition);
        Task newTask = newList.get(newItemPosition);
        return ne.n_2.a(oldTask.getId(), newTask.getId());
    }

    @Override
    public int d() {
        return newList.size();
    }

    @Override
    public int e() {
        return oldList.size();
    }
}
