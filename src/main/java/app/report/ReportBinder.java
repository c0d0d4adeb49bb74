/*
 * Injects the presenter into a ReportFragment by writing its presenter field directly.
 */
package app.report;

import dagger.MembersInjector;

public abstract class ReportBinder implements MembersInjector<ReportFragment> {
    public static void bindPresenter(ReportFragment instance, ReportPresenter presenter) {
        instance.presenter = presenter;
    }
}
