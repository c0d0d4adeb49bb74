package app.pin;

import android.app.Application;

import app.auth2.AuthProvider;
import app.di.Provider;

/**
 * Each get() builds a new PinViewModel from the Application and AuthProvider those two providers
 * return at that moment.
 */
public final class PinViewModelProvider implements Provider {
    private final Provider applicationProvider;

    private final Provider dependencyProvider;

    public PinViewModelProvider(Provider applicationProvider, Provider dependencyProvider) {
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public PinViewModel get() {
        return newPinViewModel((Application) this.applicationProvider.get(), (AuthProvider) this.dependencyProvider.get());
    }

    public static PinViewModelProvider create(Provider applicationProvider, Provider dependencyProvider) {
        return new PinViewModelProvider(applicationProvider, dependencyProvider);
    }

    public static PinViewModel newPinViewModel(Application application, AuthProvider authProvider) {
        return new PinViewModel(application, authProvider);
    }
}
