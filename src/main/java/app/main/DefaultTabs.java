/*
 * Supplies the fixed default main tab, which is the tasks tab.
 */
package app.main;

public abstract class DefaultTabs {

    private static final MainTab defaultTab = MainTab.TAB_TASKS;

    public static MainTab getDefaultTab() {
        return defaultTab;
    }

}
