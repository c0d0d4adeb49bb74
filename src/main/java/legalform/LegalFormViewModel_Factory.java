/*
 * Builds SelectLegalFormViewModel instances from four javax.inject providers: the Application, a
 * CompanyRepository, an AuthRepository and a ChatRequestQueue. Each get() call asks every provider
 * for a fresh value, casts it, and passes it to newInstance, so each call makes a new view model.
 * The constructor and create take the providers in the order application, registration, profile,
 * router, and callers must keep that order.
 */
package legalform;

import android.app.Application;

import app.toast.ChatRequestQueue;

import javax.inject.Provider;

import app.auth2.AuthRepository;
import app.auth2.CompanyRepository;

public final class LegalFormViewModel_Factory implements Provider {
    private final Provider applicationProvider;
    private final Provider registrationRepositoryProvider;
    private final Provider routerProvider;
    private final Provider profileRepositoryProvider;

    public LegalFormViewModel_Factory(Provider applicationProvider, Provider registrationRepositoryProvider,
            Provider profileRepositoryProvider, Provider routerProvider) {
        this.applicationProvider = applicationProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    public static LegalFormViewModel_Factory create(Provider applicationProvider, Provider registrationRepositoryProvider,
            Provider profileRepositoryProvider, Provider routerProvider) {
        return new LegalFormViewModel_Factory(applicationProvider, registrationRepositoryProvider,
                profileRepositoryProvider, routerProvider);
    }

    /**
     * Builds the view model straight from ready values, with no providers involved; get() goes
     * through here too.
     */
    public static SelectLegalFormViewModel newInstance(Application application,
            CompanyRepository registrationRepository, AuthRepository profileRepository, ChatRequestQueue router) {
        return new SelectLegalFormViewModel(application, registrationRepository, profileRepository, router);
    }

    /**
     * A provider that returns another type fails at its cast here with ClassCastException, before
     * any view model is made.
     */
    @Override
    public SelectLegalFormViewModel get() {
        return newInstance((Application) this.applicationProvider.get(),
                (CompanyRepository) this.registrationRepositoryProvider.get(),
                (AuthRepository) this.profileRepositoryProvider.get(), (ChatRequestQueue) this.routerProvider.get());
    }
}
