/*
 * Owns the fixed list of main bottom navigation tabs and switches the fragment shown in the tabs
 * container. A caller looks up an item by type, fragment tag or menu item id, then passes it to
 * selectTab with the fragment manager, a TabStack and the toolbar. selectTab detaches every
 * fragment, then attaches or adds the chosen tab's fragment under its MainTab tag and records that
 * tag in the TabStack. It also stores the selected tab and sets which toolbar menu items are
 * visible.
 */
package app.main;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chat.ChatFragment;
import app.files.FilesFragment;
import app.mvp.BackPressHandler;
import app.moretab.MoreTabFragment;
import app.report.ReportFragment;
import app.resources.Drawable2;
import app.resources.StringIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import tasks.TasksListFragment;

/**
 * Bottom navigation tabs and switching between their fragments.
 */
public final class BottomNavigationTabs {

    /**
     * Stays null until the first selectTab call that actually switches tabs.
     */
    private MainTab selectedTab;

    /**
     * Built once per instance; the list order is the tab order that indexOfTab reports.
     */
    private final ArrayList tabItems = createTabItems();

    /**
     * Five items in the order tasks, chat, reports, files, more. Each id comes from
     * View.generateViewId(), so ids differ between instances and between runs. Tasks and reports
     * share one toolbar menu item, and files passes an empty id list, so all toolbar items stay
     * hidden on that tab.
     */
    private ArrayList createTabItems() {
        ArrayList items = new ArrayList();
        items.add(new BottomNavigationItem(StringIds.tasksTabTitle, Drawable2.tasksTabIcon, View.generateViewId(), Drawable2.fabIcon, new int[]{ViewIds.tasksReportsMenuItem}, MainTab.TAB_TASKS, new FragmentFactory() {
            public Fragment createFragment() {
                return TasksListFragment.Companion.newInstance();
            }
        }));
        items.add(new BottomNavigationItem(StringIds.chatTabTitle, Drawable2.chatTabIcon, View.generateViewId(), null, new int[]{ViewIds.chatMenuItem}, MainTab.TAB_CHAT, new FragmentFactory() {
            public Fragment createFragment() {
                return ChatFragment.Companion.newInstance();
            }
        }));
        items.add(new BottomNavigationItem(StringIds.reportsTabTitle, Drawable2.reportsTabIcon, View.generateViewId(), null, new int[]{ViewIds.tasksReportsMenuItem}, MainTab.TAB_REPORTS, new FragmentFactory() {
            public Fragment createFragment() {
                return ReportFragment.Companion.newInstance();
            }
        }));
        items.add(new BottomNavigationItem(StringIds.filesTabTitle, Drawable2.filesTabIcon, View.generateViewId(), Drawable2.fabIcon, new int[0], MainTab.TAB_FILES, new FragmentFactory() {
            public Fragment createFragment() {
                return FilesFragment.Companion.newInstance();
            }
        }));
        items.add(new BottomNavigationItem(StringIds.moreTabTitle, Drawable2.moreTabIcon, View.generateViewId(), null, new int[]{ViewIds.moreMenuItem}, MainTab.TAB_MORE, new FragmentFactory() {
            public Fragment createFragment() {
                return MoreTabFragment.Companion.newInstance();
            }
        }));
        return items;
    }

    /**
     * True only when the fragment in the tabs container implements BackPressHandler; an empty
     * container gives null and therefore false.
     */
    public final boolean isMainFragmentShown(FragmentManager supportFragmentManager) {
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");

        return this.isTabsFragment(this.findTabsFragment(supportFragmentManager));
    }

    public final boolean isTabsFragment(Fragment fragment) {
        return fragment instanceof BackPressHandler;
    }

    /**
     * Returns the position in tabItems, for example 2 for TAB_REPORTS given the order built above,
     * or -1 when no item has that type.
     */
    public final int indexOfTab(MainTab type) {
        Intrinsics.checkNotNullParameter(type, "type");

        int index = 0;

        for(Iterator iterator = this.tabItems.iterator(); iterator.hasNext(); ++index) {
            Object element = iterator.next();
            BottomNavigationItem it = (BottomNavigationItem)element;
            if (it.getType() == type) {
                return index;
            }
        }

        return -1;
    }

    public final Fragment findTabsFragment(FragmentManager supportFragmentManager) {
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");

        return supportFragmentManager.findFragmentById(ViewIds.tabsContainer);
    }

    public final MainTab getSelectedTab() {
        return this.selectedTab;
    }

    public final ArrayList<BottomNavigationItem> getTabItems() {
        return this.tabItems;
    }

    /**
     * Returns the first item whose MainTab tag equals the given tag, and throws
     * NoSuchElementException when none matches.
     */
    public final BottomNavigationItem findByFragmentTag(String fragmentTag) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");

        ArrayList items = this.tabItems;

        Iterator iterator;
        for (iterator = items.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            BottomNavigationItem it = (BottomNavigationItem) element;
            if (Intrinsics.areEqual(it.getType().getFragmentTag(), fragmentTag)) {
                return it;
            }
        }

        throw (new NoSuchElementException("Collection contains no element matching the predicate."));
    }

    public final BottomNavigationItem findByType(MainTab itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");

        ArrayList items = this.tabItems;

        Iterator iterator;
        for (iterator = items.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            BottomNavigationItem it = (BottomNavigationItem)element;
            if (it.getType() == itemType) {
                return it;
            }
        }
        throw (new NoSuchElementException("Collection contains no element matching the predicate."));
    }

    /**
     * Matches the item's generated id against the menu item's id, not against menuItemIds, and
     * throws NoSuchElementException when nothing matches.
     */
    public final BottomNavigationItem findByMenuItem(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        ArrayList items = this.tabItems;

        Iterator iterator;
        for (iterator = items.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            BottomNavigationItem it = (BottomNavigationItem) element;
            if (it.getIdRes() == menuItem.getItemId()) {
                return it;
            }
        }
        throw (new NoSuchElementException("Collection contains no element matching the predicate."));
    }

    public final BottomNavigationItem findByMenuItemId(int menuItemId) {
        ArrayList items = this.tabItems;

        Iterator iterator;
        for (iterator = items.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            BottomNavigationItem it = (BottomNavigationItem)element;
            if (it.getIdRes() == menuItemId) {
                return it;
            }
        }
        throw (new NoSuchElementException("Collection contains no element matching the predicate."));
    }

    /**
     * Returns false and changes nothing when the container already shows a fragment with this
     * tab's tag. Otherwise it switches fragments, records the tab and returns true.
     */
    public final boolean selectTab(BottomNavigationItem modelMenuItem, FragmentManager supportFragmentManager, TabStack tabsTack, Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(modelMenuItem, "modelMenuItem");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullParameter(tabsTack, "tabsTack");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");

        Fragment currentFragment = supportFragmentManager.findFragmentById(ViewIds.tabsContainer);

        // The requested tab is already shown
        if (currentFragment != null && Intrinsics.areEqual(currentFragment.getTag(), modelMenuItem.getType().getFragmentTag())) {
            return false;
        }

        // The menu is updated before the transaction, so the toolbar already shows this tab's
        // items while the fragment change is still pending.
        this.updateToolbarMenu(modelMenuItem, toolbar);

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        // Every fragment the manager holds is detached, not just the current one. Detached
        // fragments stay in the manager under their tags, so each tab keeps its instance for
        // reuse.
        Iterator fragments = supportFragmentManager.getFragments().iterator();

        while (fragments.hasNext()) {
            Fragment fragment = (Fragment) fragments.next();
            if (fragment != null) {
                transaction.detach(fragment);
            }
        }

        // An earlier visit to this tab left its fragment in the manager under its tag, so it is
        // reattached. The factory runs only when no fragment with the tag exists yet.
        Fragment tabFragment = supportFragmentManager.findFragmentByTag(modelMenuItem.getType().getFragmentTag());
        if (tabFragment == null) {
            transaction.add(ViewIds.tabsContainer, modelMenuItem.getFragmentFactory().createFragment(), modelMenuItem.getType().getFragmentTag());
        } else {
            transaction.attach(tabFragment);
        }

        // commit() only schedules the transaction. The tab stack and selectedTab below change at
        // once, before the fragment is actually shown.
        transaction.commit();
        // TabStack moves an existing tag to the end, so the most recent tab is always last and
        // each tag appears once.
        tabsTack.add(modelMenuItem.getType().getFragmentTag());
        this.selectedTab = modelMenuItem.getType();
        toolbar.collapseActionView();
        return true;
    }

    /**
     * First hides every item in the toolbar menu, then shows each id listed for the tab. Each
     * listed id must exist in that menu, because findItem's result is used without a null check.
     */
    public final void updateToolbarMenu(BottomNavigationItem modelMenuItem, Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(modelMenuItem, "modelMenuItem");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");

        int i = 0;

        for(int size = toolbar.getMenu().size(); i < size; ++i) {
            toolbar.getMenu().getItem(i).setVisible(false);
        }

        int[] menuItemIds = modelMenuItem.getMenuItemIds();
        int j = 0;

        for(int length = menuItemIds.length; j < length; ++j) {
            int itemId = menuItemIds[j];
            toolbar.getMenu().findItem(itemId).setVisible(true);
        }

    }
}
