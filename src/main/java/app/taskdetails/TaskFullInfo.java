/*
 * Immutable pairing of a Task with its attached documents, with value equality over both fields.
 */
package app.taskdetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;
import org.evrania.android.data.model.tasksandfiles.Task;

public final class TaskFullInfo {
    private final List<AttachedDocument> documents;
    private final Task task;

    /**
     * Both arguments are rejected when null, which is why hashCode can call hashCode on them
     * without null checks.
     */
    public TaskFullInfo(Task task, List<AttachedDocument> documents) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(documents, "documents");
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
        // Documents compare through List.equals, so the same documents in a different order make
        // two objects unequal.
        return Intrinsics.areEqual(this.task, taskFullInfo.task) && Intrinsics.areEqual(this.documents, taskFullInfo.documents);
    }

    @Override
    public int hashCode() {
        // Reads the same two fields as equals, so equal objects always share a hash.
        return (this.task.hashCode() * 31) + this.documents.hashCode();
    }

    @Override
    public String toString() {
        return "TaskFullInfo(task=" + this.task + ", documents=" + this.documents + ")";
    }
}
