/*
 * Lists the states of an upload; ENTRIES caches the constants from values() for Kotlin-style
 * access.
 */
package app.upload;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadStatus {
    PROGRESS,
    COMPLETE,
    ERROR,
    CANCELED_RE_UPLOADING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
