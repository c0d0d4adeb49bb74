/*
 * Display callbacks that a task list screen implements on top of StateView. Through them a
 * presenter shows and hides progress, refreshing, empty, filter and network-error states, counts,
 * task and file details, pages of tasks, and newly pushed messages.
 */
package tasks;

import app.mvp.StateView;

import java.util.List;

import org.evrania.android.data.model.tasksandfiles.Task;
import org.evrania.android.data.model.tasksandfiles.TaskMessageWithTaskId;
import org.evrania.android.data.model.tasksandfiles.TaskStatus;

public interface TaskView extends StateView {
    void setFilterEmptyMessage();

    void hideEmptyState();

    void hideProgress();

    void showCount(int i);

    void showEmptyState();

    void showFileDetails(String fileName, String size);

    void showLoading2();

    void showNetworkError();

    void showNewMessage(TaskMessageWithTaskId message);

    void showProgress();

    void showRefreshing();

    void showStatusFilter(TaskStatus taskStatus);

    void showTaskCard(Task task);

    void showTaskDescription(String str);

    void showTaskDetails(Task task);

    void showTaskName(String str);

    void showTasksPage(List<Task> list, List<Task> list2);
}
