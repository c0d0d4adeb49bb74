package org.evrania.android.data.model.tasksandfiles;

import bb.c_2;

import ge.a_2;
import ge.b_2;

public enum TaskStatus {
    @c_2("1") IN_PROGRESS,
    @c_2("2")  WAITING_FOR_USER_ACTION,
    @c_2("3") DONE,
    @c_2("4") PENDED,
    /**
     * ALL has no c_2 value, unlike the other four.
     */
    ALL;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
