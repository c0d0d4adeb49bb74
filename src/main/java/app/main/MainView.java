/*
 * Operations the main screen's view provides. Presentation code uses them to show or hide
 * progress, content, errors, messages, the empty and retry states, lists of Company items, the
 * title, the counter and badge, and the tab bar and floating action button.
 */
package app.main;

import app.mvp.BaseView;

import java.util.List;

import org.evrania.android.data.model.Company;

public interface MainView extends BaseView {

    void showTasks(List<Company> tasks);

    void showProgress();
    void showDialog();

    void hideProgress();
    void showContent();

    void hideContent();
    void showError(Throwable e);

    void showMessage(String message);

    void navigateBack();
    void showEmptyState();

    void showRetry();
    void showCounter(int count);

    void hideKeyboard();
    void showSnackbar();

    void showTitle(String title);

    void showReports(List<Company> reports);

    void clearTabs();
    /**
     * Receives a full BottomNavigationItem, so the view can pass it straight to
     * BottomNavigationTabs.selectTab.
     */
    void selectTab(BottomNavigationItem item);

    void showBadge(int bagItem);
    void refreshTabs();

    void hideFab();

    void setFabEnabled(boolean enabled);

}
