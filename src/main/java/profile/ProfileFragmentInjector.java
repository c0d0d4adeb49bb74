package profile;

import dagger.MembersInjector;

/** Field setter that DaggerAppComponent calls for the profile screen. */
public abstract class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
    public static void injectPresenter(ProfileFragment fragment, ProfilePresenter presenter) {
        fragment.presenter = presenter;
    }
}
