/*
 * Implements javax.inject.Provider and builds a new EmailLoginViewModel on each get(). It takes an
 * Application from applicationProvider, an AuthProvider from configProvider and a ChatRequestQueue
 * from repositoryProvider.
 */
package app.login2;

import android.app.Application;

import app.auth2.AuthProvider;

import app.toast.ChatRequestQueue;

public final class PasswordRestoreViewModelFactory implements javax.inject.Provider {
    private final javax.inject.Provider applicationProvider;
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider repositoryProvider;

    public PasswordRestoreViewModelFactory(javax.inject.Provider applicationProvider, javax.inject.Provider configProvider, javax.inject.Provider repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PasswordRestoreViewModelFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider configProvider, javax.inject.Provider repositoryProvider) {
        return new PasswordRestoreViewModelFactory(applicationProvider, configProvider, repositoryProvider);
    }

    /**
     * Builds the view model directly from already resolved dependencies; get() goes through this
     * method.
     */
    public static EmailLoginViewModel newInstance(Application application, AuthProvider authProvider, ChatRequestQueue chatRequestQueue) {
        return new EmailLoginViewModel(application, authProvider, chatRequestQueue);
    }

    @Override
    public EmailLoginViewModel get() {
        // Resolves all three providers on every call, so the providers' own scoping decides
        // whether dependencies are shared. A provider that yields a different type fails with
        // ClassCastException at the cast.
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.configProvider.get(), (ChatRequestQueue) this.repositoryProvider.get());
    }
}
