/*
 * Static setters that store the tab helper and presenter into a MainFragment's fields; Dagger
 * member injection calls them to fill the fragment.
 */
package app.main;

import dagger.MembersInjector;

public abstract class MainFragmentBinder implements MembersInjector<MainFragment> {

    public static void injectTabsManager(MainFragment fragment, BottomNavigationTabs tabs) {
        fragment.navigationItemsHelper = tabs;
    }

    public static void injectRouter(MainFragment fragment, MainPresenter router) {
        fragment.presenter = router;
    }

}
