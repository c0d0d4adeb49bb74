package org.evrania.android.data.model.tasksandfiles;

import bb.c_2;

import ge.a_2;
import ge.b_2;

public enum DocumentStatus {

    /**
     * The c_2 values run 1 to 9 in declaration order. Keep each value with its constant when
     * reordering.
     */
    @c_2("1")STATUS_PROCESSING,
    @c_2("2")STATUS_DUPLICATE,
    @c_2("3")STATUS_DRAFT,
    @c_2("4")STATUS_DISREGARD,
    @c_2("5") STATUS_DONE,
    @c_2("6")STATUS_DAMAGED,
    @c_2("7")STATUS_POOR_IMAGE_QUALITY,
    @c_2("8")STATUS_INCOMPLETE,
    @c_2("9")STATUS_WITHOUT_STAMP;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
