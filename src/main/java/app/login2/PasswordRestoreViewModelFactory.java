package app.login2;

import android.app.Application;

import app.auth2.AuthProvider;

import chat.ChatRequestQueue;

/**
 * Each get() builds a new EmailLoginViewModel from the current provider values; nothing is cached
 * between calls.
 */
public final class PasswordRestoreViewModelFactory implements zd.a_2 {
    private final zd.a_2 applicationProvider;
    private final zd.a_2 configProvider;
    private final zd.a_2 repositoryProvider;

    public PasswordRestoreViewModelFactory(zd.a_2 applicationProvider, zd.a_2 configProvider, zd.a_2 repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PasswordRestoreViewModelFactory create(zd.a_2 applicationProvider, zd.a_2 configProvider, zd.a_2 repositoryProvider) {
        return new PasswordRestoreViewModelFactory(applicationProvider, configProvider, repositoryProvider);
    }

    public static EmailLoginViewModel newInstance(Application application, AuthProvider authProvider, ChatRequestQueue chatRequestQueue) {
        return new EmailLoginViewModel(application, authProvider, chatRequestQueue);
    }

    @Override
    public EmailLoginViewModel get() {
        // Providers are read in constructor order. configProvider must yield an AuthProvider and
        // repositoryProvider a ChatRequestQueue, or the casts throw.
        return newInstance((Application) this.applicationProvider.get(), (AuthProvider) this.configProvider.get(), (ChatRequestQueue) this.repositoryProvider.get());
    }
}
