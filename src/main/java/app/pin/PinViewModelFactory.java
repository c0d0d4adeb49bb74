/*
 * Builds PinViewModel instances for dependency injection, either through get() with the two stored
 * providers or through newPinViewModel() when the caller already holds the Application and
 * AuthProvider.
 */
package app.pin;

import android.app.Application;

import app.auth2.AuthProvider;
import javax.inject.Provider;

/**
 * Each get() builds a new PinViewModel from the Application and AuthProvider those two providers
 * return at that moment.
 */
public final class PinViewModelFactory implements Provider {
    private final Provider applicationProvider;

    private final Provider dependencyProvider;

    public PinViewModelFactory(Provider applicationProvider, Provider dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PinViewModel get() {
        // The providers are raw, so their results are cast here; a provider that returns the wrong
        // type fails with ClassCastException only at this call.
        return newPinViewModel((Application) this.applicationProvider.get(), (AuthProvider) this.dependencyProvider.get());
    }

    public static PinViewModelFactory create(Provider applicationProvider, Provider dependencyProvider) {
        return new PinViewModelFactory(applicationProvider, dependencyProvider);
    }

    public static PinViewModel newPinViewModel(Application application, AuthProvider authProvider) {
        return new PinViewModel(application, authProvider);
    }
}
