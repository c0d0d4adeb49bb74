package checksmscode;

import android.app.Application;

import app.attachments2.PhoneFormatter;
import app.attachments2.ResendTimer;

import app.auth2.AuthRepository;

public final class CheckSmsCodeViewModelFactory implements zd.a_2 {
    private final zd.a_2 application;
    private final zd.a_2 dataSource;
    private final zd.a_2 navigator;
    private final zd.a_2 resourceProvider;

    /**
     * The field names do not match the types read in get(). resourceProvider yields the
     * ResendTimer, and navigator yields the PhoneFormatter.
     */
    public CheckSmsCodeViewModelFactory(zd.a_2 provider, zd.a_2 provider2, zd.a_2 provider3, zd.a_2 provider4) {
        this.application = provider;
        this.dataSource = provider2;
        this.resourceProvider = provider3;
        this.navigator = provider4;
    }

    public static CheckSmsCodeViewModelFactory create(zd.a_2 provider, zd.a_2 provider2, zd.a_2 provider3, zd.a_2 provider4) {
        return new CheckSmsCodeViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static CheckSmsCodeViewModel newCheckSmsCodeViewModel(Application application2, AuthRepository authRepository, ResendTimer resendTimer, PhoneFormatter phoneFormatter) {
        return new CheckSmsCodeViewModel(application2, authRepository, resendTimer, phoneFormatter);
    }

    /**
     * Builds a new view model on every call. It queries all four providers each time, in
     * constructor order.
     */
    @Override
    public CheckSmsCodeViewModel get() {
        return newCheckSmsCodeViewModel((Application) this.application.get(), (AuthRepository) this.dataSource.get(), (ResendTimer) this.resourceProvider.get(), (PhoneFormatter) this.navigator.get());
    }
}
