/*
 * Provider of TormeTixViewModel. get() reads an Application and an AuthProvider from the two
 * untyped providers, casts them and passes them to newInstance. Because the providers are untyped,
 * an object of the wrong type surfaces only as a ClassCastException at get(). create is the same
 * as the constructor.
 */
package tormetix;

import android.app.Application;

import app.auth2.AuthProvider;

import javax.inject.Provider;

/**
 * Builds a new TormeTixViewModel on every get(). Both providers are queried at that moment.
 */
public final class TormeTixViewModelFactory implements Provider<TormeTixViewModel> {
    private final Provider applicationProvider;
    private final Provider authProviderProvider;

    public TormeTixViewModelFactory(Provider applicationProvider, Provider authProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.authProviderProvider = authProviderProvider;
    }

    public static TormeTixViewModelFactory create(Provider applicationProvider, Provider authProviderProvider) {
        return new TormeTixViewModelFactory(applicationProvider, authProviderProvider);
    }

    public static TormeTixViewModel newInstance(Application application, AuthProvider authProvider) {
        return new TormeTixViewModel(application, authProvider);
    }

    @Override
    public TormeTixViewModel get() {
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.authProviderProvider.get());
    }
}
