/*
 * Wraps a single task id string that cannot change after construction.
 */
package org.evrania.android.data.model.tasksandfiles;

public final class TaskId {
    public static final int $stable = 0;

    private final String id;

    public TaskId(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
