/*
 * Lists the five main tabs, each paired with the fragment tag used to add, find and record that
 * tab's fragment in BottomNavigationTabs.
 */
package app.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainTab {

    /**
     * Tags must stay distinct, because lookups by tag return the first match and selectTab reuses
     * whatever fragment holds the tag.
     */
    TAB_TASKS("TasksListFragment"),
    TAB_CHAT("ChatFragment"),
    TAB_REPORTS("ReportFragment"),
    TAB_FILES("FilesFragment"),
    TAB_MORE("MoreTabFragment");

    /**
     * Built once from values() in declaration order, for Kotlin callers that read the entries
     * list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String fragmentTag;

    MainTab(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getFragmentTag() {
        return this.fragmentTag;
    }
}
