/*
 * Navigation key for the task-details screen that carries an optional Task and an optional task
 * id, either of which may be null. It is a value type: equals, hashCode and toString all use both
 * fields. It round-trips through a Parcel via CREATOR. createFragment returns a new
 * TaskDetailsFragment on each call.
 */
package app.taskdetails;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import navigation.BaseNavigationKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.Task;

public final class TaskDetailsKey extends BaseNavigationKey {
    public static final Parcelable.Creator<TaskDetailsKey> CREATOR = new TaskDetailsKeyCreator();
    private final Task task;
    private final String taskId;

    // Bit 0 of mask puts null in place of task, bit 1 puts null in place of taskId.
    public TaskDetailsKey(Task task, String taskId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps task and drops taskId, so new TaskDetailsKey(t, id, 2, null)
        // equals new TaskDetailsKey(t, null); mask 3 nulls both.
        this((mask & 1) != 0 ? null : task, (mask & 2) != 0 ? null : taskId);
    }

    public static final int $stable = Task.$stable;

    public TaskDetailsKey(Task task, String taskId) {
        this.task = task;
        this.taskId = taskId;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        TaskDetailsFragment fragment = new TaskDetailsFragment();
        return fragment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskDetailsKey)) {
            return false;
        }
        TaskDetailsKey taskDetailsKey = (TaskDetailsKey) other;
        return Intrinsics.areEqual(this.task, taskDetailsKey.task) && Intrinsics.areEqual(this.taskId, taskDetailsKey.taskId);
    }

    public final Task getTask() {
        return this.task;
    }

    @Override
    public int hashCode() {
        Task task = this.task;
        // Null fields count as 0, so keys that are equal under areEqual also share a hash; with
        // both fields null the result is 0.
        int hashCode = (task == null ? 0 : task.hashCode()) * 31;
        String str = this.taskId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final String getTaskId() {
        return this.taskId;
    }

    @Override
    public String toString() {
        return "TaskDetailsKey(task=" + this.task + ", taskId=" + this.taskId + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is task then taskId, and createFromParcel must read in that same order or
        // each value would land in the wrong field.
        out.writeParcelable(this.task, flags);
        out.writeString(this.taskId);
    }

    public static final class TaskDetailsKeyCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final TaskDetailsKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Passes this class's loader so the parcelled Task class can be resolved; both reads
            // may yield null, which the nullable fields accept.
            return new TaskDetailsKey((Task) parcel.readParcelable(TaskDetailsKey.class.getClassLoader()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final TaskDetailsKey[] newArray(int size) {
            return new TaskDetailsKey[size];
        }
    }
}
