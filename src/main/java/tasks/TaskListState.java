/*
 * Mutable paging state for a task list: a cursor, the next page info and an author id, each read
 * and written through plain getters and setters.
 */
package tasks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.TaskNextPageInfo;

public final class TaskListState {
    public static final TaskListStateCompanion Companion = new TaskListStateCompanion(null);
    public static final int DEFAULT_SIZE = 8;
    /**
     * Starts as an empty string, and setCursor rejects null, so getCursor never returns null.
     */
    private String cursor = "";
    private TaskNextPageInfo nextPageInfo;
    private String authorId = "";

    public static final class TaskListStateCompanion {
        public TaskListStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private TaskListStateCompanion() {
        }
    }

    public final String getCursor() {
        return this.cursor;
    }

    public final TaskNextPageInfo getNextPageInfo() {
        return this.nextPageInfo;
    }

    public final void setCursor(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cursor = str;
    }

    public final void setNextPageInfo(TaskNextPageInfo taskNextPageInfo) {
        this.nextPageInfo = taskNextPageInfo;
    }

    public final String getAuthorId() {
        return this.authorId;
    }

    /**
     * Unlike setCursor, this setter accepts null, so getAuthorId can return null once a null is
     * set.
     */
    public final void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
