package app.taskdetails;

import java.util.List;

import ne.n_2;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;

/**
 * Value holder. equals, hashCode and toString all use task and then documents.
 */
public final class TaskFullInfo {
    private final List<AttachedDocument> documents;
    private final Task task;

    public TaskFullInfo(Task task, List<AttachedDocument> documents) {
        n_2.f(task, "task");
        n_2.f(documents, "documents");
        this.task = task;
        this.documents = documents;
    }

    public final List<AttachedDocument> getDocuments() {
        return this.documents;
    }

    public final Task getTask() {
        return this.task;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskFullInfo)) {
            return false;
        }
        TaskFullInfo taskFullInfo = (TaskFullInfo) other;
        return n_2.a(this.task, taskFullInfo.task) && n_2.a(this.documents, taskFullInfo.documents);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so neither may be null. The list hash depends on
        // element order.
        return (this.task.hashCode() * 31) + this.documents.hashCode();
    }

    @Override
    public String toString() {
        return "TaskFullInfo(task=" + this.task + ", documents=" + this.documents + ")";
    }
}
