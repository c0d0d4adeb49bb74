/*
 * Writes the presenter straight into IntroFragment's public field, which getIntroPresenter later
 * reads.
 */
package app.intro;

public abstract class IntroFragmentInjector implements dagger.MembersInjector {
    public static void injectPresenter(IntroFragment fragment, IntroPresenter presenter) {
        fragment.introPresenter = presenter;
    }
}
