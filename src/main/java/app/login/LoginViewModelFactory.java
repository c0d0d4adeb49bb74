/*
 * Holds one raw Provider per LoginViewModel constructor argument. On each get it reads every
 * provider, casts the values and passes them to newInstance. create is a static form of the
 * constructor. newInstance builds the view model from values that are already resolved, without
 * any providers.
 */
package app.login;

import android.app.Application;

import app.auth2.AppInfo;
import app.auth2.AuthProvider;
import app.core.PushRegistrar;
import app.toast.ChatRequestQueue;

import javax.inject.Provider;

/**
 * Builds a new LoginViewModel on every get(), querying the providers in constructor order.
 */
public final class LoginViewModelFactory implements Provider<LoginViewModel> {
    /**
     * Raw Providers return Object, so every value is cast in get.
     */
    private final Provider applicationProvider;
    private final Provider authProviderProvider;
    private final Provider appInfoProvider;
    private final Provider pushRegistrarProvider;
    private final Provider chatRequestQueueProvider;

    public LoginViewModelFactory(Provider applicationProvider, Provider authProviderProvider, Provider appInfoProvider,
            Provider pushRegistrarProvider, Provider chatRequestQueueProvider) {
        this.applicationProvider = applicationProvider;
        this.authProviderProvider = authProviderProvider;
        this.appInfoProvider = appInfoProvider;
        this.pushRegistrarProvider = pushRegistrarProvider;
        this.chatRequestQueueProvider = chatRequestQueueProvider;
    }

    public static LoginViewModelFactory create(Provider applicationProvider, Provider authProviderProvider,
            Provider appInfoProvider, Provider pushRegistrarProvider, Provider chatRequestQueueProvider) {
        return new LoginViewModelFactory(applicationProvider, authProviderProvider, appInfoProvider, pushRegistrarProvider,
                chatRequestQueueProvider);
    }

    /**
     * Builds the view model directly for callers that already hold all five dependencies.
     */
    public static LoginViewModel newInstance(Application application, AuthProvider authProvider, AppInfo appInfo,
            PushRegistrar pushRegistrar, ChatRequestQueue chatRequestQueue) {
        return new LoginViewModel(application, authProvider, appInfo, pushRegistrar, chatRequestQueue);
    }

    @Override
    public LoginViewModel get() {
        // A provider that yields the wrong type throws ClassCastException here, before the view
        // model is built.
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.authProviderProvider.get(),
                (AppInfo) this.appInfoProvider.get(), (PushRegistrar) this.pushRegistrarProvider.get(),
                (ChatRequestQueue) this.chatRequestQueueProvider.get());
    }
}
