/*
 * Kinds returned by AttachedDocument.getAttachedDocumentType; DOCUMENT covers every extension
 * other than jpg, png and zip.
 */
package org.evrania.android.data.model.tasksandfiles;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachedDocumentType {
    IMAGE,
    ARCHIVE,
    DOCUMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
