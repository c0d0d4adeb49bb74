package app.reportfilter;

import dagger.MembersInjector;

/** Field setters that DaggerAppComponent calls for the report filter sheet. */
public abstract class ReportFilterInjector implements MembersInjector<ReportFilterDialog> {
    public static void injectPresenter(ReportFilterDialog dialog, ReportFilterPresenter presenter) {
        dialog.presenter = presenter;
    }

    public static void injectNavigator(ReportFilterDialog dialog, ReportFilterNavigator navigator) {
        dialog.navigator = navigator;
    }
}
