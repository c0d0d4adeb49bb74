/*
 * Writes the presenter and adapter straight into the dialog's public fields, which the dialog's
 * throwing getters later read.
 */
package app.filter;

import dagger.MembersInjector;

public abstract class FilterInjector implements MembersInjector {

    public static void injectPresenter(FilterDialogFragment filterDialogFragment,FilterPresenter filterPresenter) {
        filterDialogFragment.presenter = filterPresenter;
    }

    public static void injectAdapter(FilterDialogFragment filterDialogFragment,FilterAdapter filterAdapter) {
        filterDialogFragment.adapter = filterAdapter;
    }
}
