package app.registration.smsresend;

import android.app.Application;

import app.attachments2.ResendTimer;

import app.auth2.AuthRepository;

import base.ChatRequestQueue;

/**
 * Provider-backed factory: every get reads all four providers and builds a new ResendSmsViewModel.
 */
public final class PhoneRegistrationViewModelFactory implements zd.a_2 {
    private final zd.a_2 applicationProvider;
    private final zd.a_2 interactorProvider;
    private final zd.a_2 loggerProvider;
    private final zd.a_2 routerProvider;

    public PhoneRegistrationViewModelFactory(zd.a_2 applicationProvider, zd.a_2 interactorProvider, zd.a_2 routerProvider, zd.a_2 loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ResendSmsViewModel get() {
        // Each cast throws ClassCastException if its provider yields another type. Arguments
        // follow the constructor order: application, interactor, router, logger.
        return newInstance((Application) this.applicationProvider.get(), (AuthRepository) this.interactorProvider.get(), (ResendTimer) this.routerProvider.get(), (ChatRequestQueue) this.loggerProvider.get());
    }

    public static PhoneRegistrationViewModelFactory create(zd.a_2 applicationProvider, zd.a_2 interactorProvider, zd.a_2 routerProvider, zd.a_2 loggerProvider) {
        return new PhoneRegistrationViewModelFactory(applicationProvider, interactorProvider, routerProvider, loggerProvider);
    }

    public static ResendSmsViewModel newInstance(Application application, AuthRepository interactor, ResendTimer router, ChatRequestQueue log) {
        return new ResendSmsViewModel(application, interactor, router, log);
    }
}
