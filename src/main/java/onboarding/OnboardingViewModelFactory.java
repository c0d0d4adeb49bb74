package onboarding;

import android.app.Application;

import app.auth2.AuthProvider;

import zd.a_2;

/**
 * Builds a new OnboardingViewModel on every get(). Both providers are queried at that moment, not
 * at construction.
 */
public final class OnboardingViewModelFactory implements a_2 {
    private final a_2 applicationProvider;
    private final a_2 authProviderProvider;

    public OnboardingViewModelFactory(a_2 applicationProvider, a_2 authProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.authProviderProvider = authProviderProvider;
    }

    public static OnboardingViewModelFactory create(a_2 applicationProvider, a_2 authProviderProvider) {
        return new OnboardingViewModelFactory(applicationProvider, authProviderProvider);
    }

    public static OnboardingViewModel newInstance(Application application, AuthProvider authProvider) {
        return new OnboardingViewModel(application, authProvider);
    }

    @Override
    public OnboardingViewModel get() {
        // The casts fail if either provider returns another type.
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.authProviderProvider.get());
    }
}
