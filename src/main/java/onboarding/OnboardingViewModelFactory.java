/*
 * Provider that builds a new OnboardingViewModel on each get, pulling an Application and an
 * AuthProvider from its two providers at that moment. create and newInstance are static shortcuts
 * for building the provider and the view model.
 */
package onboarding;

import android.app.Application;

import app.auth2.AuthProvider;

import javax.inject.Provider;

public final class OnboardingViewModelFactory implements Provider {
    private final Provider applicationProvider;
    private final Provider authProviderProvider;

    public OnboardingViewModelFactory(Provider applicationProvider, Provider authProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.authProviderProvider = authProviderProvider;
    }

    public static OnboardingViewModelFactory create(Provider applicationProvider, Provider authProviderProvider) {
        return new OnboardingViewModelFactory(applicationProvider, authProviderProvider);
    }

    public static OnboardingViewModel newInstance(Application application, AuthProvider authProvider) {
        return new OnboardingViewModel(application, authProvider);
    }

    @Override
    public OnboardingViewModel get() {
        // The raw providers are cast here; a provider that returns another type fails with
        // ClassCastException.
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.authProviderProvider.get());
    }
}
