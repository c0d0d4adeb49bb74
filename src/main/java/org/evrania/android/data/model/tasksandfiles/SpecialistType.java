package org.evrania.android.data.model.tasksandfiles;

import bb.c_2;

import ge.a_2;
import ge.b_2;

public enum SpecialistType {
    /**
     * The c_2 values 1 to 3 follow declaration order.
     */
    @c_2("1") BOOK_KEEPER,
    @c_2("2") JURIST,
    @c_2("3") TAX_CONSULTANT;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
