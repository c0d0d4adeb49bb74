/*
 * Supplies ResendSmsViewModel instances from four injected providers. Each get call pulls one
 * value from every provider and casts them to Application, AuthRepository, ResendTimer and
 * ChatRequestQueue in that order. It passes them to newInstance, which builds a new view model
 * each time.
 */
package app.registration.smsresend;

import android.app.Application;

import app.attachments2.ResendTimer;

import app.auth2.AuthRepository;

import app.toast.ChatRequestQueue;

public final class PhoneRegistrationViewModelFactory implements javax.inject.Provider {
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider interactorProvider;
    private final javax.inject.Provider loggerProvider;
    private final javax.inject.Provider routerProvider;

    /**
     * Parameters arrive as application, interactor, router, logger, and each is stored in its
     * matching field; create takes the same order.
     */
    public PhoneRegistrationViewModelFactory(javax.inject.Provider applicationProvider, javax.inject.Provider interactorProvider, javax.inject.Provider routerProvider, javax.inject.Provider loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ResendSmsViewModel get() {
        // A provider that returns a value of another type fails here with ClassCastException.
        return newInstance((Application) this.applicationProvider.get(), (AuthRepository) this.interactorProvider.get(), (ResendTimer) this.routerProvider.get(), (ChatRequestQueue) this.loggerProvider.get());
    }

    public static PhoneRegistrationViewModelFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider interactorProvider, javax.inject.Provider routerProvider, javax.inject.Provider loggerProvider) {
        return new PhoneRegistrationViewModelFactory(applicationProvider, interactorProvider, routerProvider, loggerProvider);
    }

    public static ResendSmsViewModel newInstance(Application application, AuthRepository interactor, ResendTimer router, ChatRequestQueue log) {
        return new ResendSmsViewModel(application, interactor, router, log);
    }
}
