/*
 * Dagger-style provider that builds a new CheckSmsCodeViewModel on each get from four injected
 * providers. create and the constructor take the providers in the same order.
 * newCheckSmsCodeViewModel is the plain constructor call and needs no providers.
 */
package checksmscode;

import android.app.Application;

import app.attachments2.PhoneFormatter;
import app.attachments2.ResendTimer;

import app.auth2.AuthRepository;

public final class CheckSmsCodeViewModelFactory implements javax.inject.Provider {
    private final javax.inject.Provider application;
    private final javax.inject.Provider dataSource;
    private final javax.inject.Provider navigator;
    private final javax.inject.Provider resourceProvider;

    public CheckSmsCodeViewModelFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.application = provider;
        this.dataSource = provider2;
        this.resourceProvider = provider3;
        this.navigator = provider4;
    }

    public static CheckSmsCodeViewModelFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        return new CheckSmsCodeViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static CheckSmsCodeViewModel newCheckSmsCodeViewModel(Application application2, AuthRepository authRepository, ResendTimer resendTimer, PhoneFormatter phoneFormatter) {
        return new CheckSmsCodeViewModel(application2, authRepository, resendTimer, phoneFormatter);
    }

    @Override
    public CheckSmsCodeViewModel get() {
        // Fields are read in constructor order (application, dataSource, resourceProvider,
        // navigator) and cast to Application, AuthRepository, ResendTimer and PhoneFormatter; a
        // value of another type throws ClassCastException here.
        return newCheckSmsCodeViewModel((Application) this.application.get(), (AuthRepository) this.dataSource.get(), (ResendTimer) this.resourceProvider.get(), (PhoneFormatter) this.navigator.get());
    }
}
