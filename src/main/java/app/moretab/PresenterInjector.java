/*
 * Injection hook that writes the given presenter straight into the fragment's tabPresenter field,
 * which must be visible within this package.
 */
package app.moretab;

public abstract class PresenterInjector implements dagger.MembersInjector {
    public static void injectPresenter(MoreTabFragment fragment, MoreTabPresenter presenter) {
        fragment.tabPresenter = presenter;
    }
}
