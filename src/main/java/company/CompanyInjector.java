/*
 * Lets Dagger inject CompanyFragment by assigning its presenter field directly.
 */
package company;

import dagger.MembersInjector;

public abstract class CompanyInjector implements MembersInjector<CompanyFragment> {

    public static void injectPresenter(
            final CompanyFragment instance,
            final CompanyPresenter presenter
    ) {
        instance.presenter = presenter;
    }

}
