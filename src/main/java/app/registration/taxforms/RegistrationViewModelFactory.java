/*
 * Supplies TaxFormRegistrationViewModel instances for injection from four raw providers of the
 * Application, the AuthRepository, the TaxFormCombinationChecker and the PushRegistrar. create()
 * and the constructor only store the providers. get() resolves them and hands the results to
 * newInstance(), which callers can also use directly when they already hold the four dependencies.
 */
package app.registration.taxforms;

import android.app.Application;

import app.attachments2.TaxFormCombinationChecker;
import app.auth2.AuthRepository;
import app.core.PushRegistrar;

import javax.inject.Provider;

/**
 * Builds a new TaxFormRegistrationViewModel on every get(), querying the providers in constructor
 * order.
 */
public final class RegistrationViewModelFactory implements Provider<TaxFormRegistrationViewModel> {
    /**
     * These are raw providers, so their results are checked only by the casts in get().
     */
    private final Provider applicationProvider;
    private final Provider authRepositoryProvider;
    private final Provider taxFormCheckerProvider;
    private final Provider pushRegistrarProvider;

    public RegistrationViewModelFactory(Provider applicationProvider, Provider authRepositoryProvider,
            Provider taxFormCheckerProvider, Provider pushRegistrarProvider) {
        this.applicationProvider = applicationProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.taxFormCheckerProvider = taxFormCheckerProvider;
        this.pushRegistrarProvider = pushRegistrarProvider;
    }

    public static RegistrationViewModelFactory create(Provider applicationProvider, Provider authRepositoryProvider,
            Provider taxFormCheckerProvider, Provider pushRegistrarProvider) {
        return new RegistrationViewModelFactory(applicationProvider, authRepositoryProvider, taxFormCheckerProvider,
                pushRegistrarProvider);
    }

    /**
     * Passes the dependencies through unchanged, in the order the view model's constructor takes
     * them.
     */
    public static TaxFormRegistrationViewModel newInstance(Application application, AuthRepository authRepository,
            TaxFormCombinationChecker taxFormChecker, PushRegistrar pushRegistrar) {
        return new TaxFormRegistrationViewModel(application, authRepository, taxFormChecker, pushRegistrar);
    }

    @Override
    public TaxFormRegistrationViewModel get() {
        // A provider that returns the wrong type fails here with ClassCastException when get()
        // runs.
        return newInstance((Application) this.applicationProvider.get(), (AuthRepository) this.authRepositoryProvider.get(),
                (TaxFormCombinationChecker) this.taxFormCheckerProvider.get(), (PushRegistrar) this.pushRegistrarProvider.get());
    }
}
