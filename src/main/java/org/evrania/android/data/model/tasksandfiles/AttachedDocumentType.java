package org.evrania.android.data.model.tasksandfiles;

import ge.a_2;
import ge.b_2;

/**
 * DOCUMENT is the fallback for any unrecognised or missing extension.
 */
public enum AttachedDocumentType {
    IMAGE,
    ARCHIVE,
    DOCUMENT;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
