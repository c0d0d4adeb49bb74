package legalform;

import android.app.Application;

import navigation.Router;

import repository.ProfileRepository;
import repository.RegistrationRepository;

/**
 * Builds a new LegalFormViewModel on every get() and reads each provider once per call.
 */
public final class LegalFormViewModel_Factory implements zd.a_2 {
    private final zd.a_2 applicationProvider;
    private final zd.a_2 registrationRepositoryProvider;
    private final zd.a_2 routerProvider;
    private final zd.a_2 profileRepositoryProvider;

    /**
     * The parameter order (application, registration, profile, router) differs from the field
     * order. All four share one provider type, so swapped arguments still compile, and the mistake
     * shows up only as a ClassCastException in get().
     */
    public LegalFormViewModel_Factory(zd.a_2 applicationProvider, zd.a_2 registrationRepositoryProvider,
            zd.a_2 profileRepositoryProvider, zd.a_2 routerProvider) {
        this.applicationProvider = applicationProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.routerProvider = routerProvider;
    }

    public static LegalFormViewModel_Factory create(zd.a_2 applicationProvider, zd.a_2 registrationRepositoryProvider,
            zd.a_2 profileRepositoryProvider, zd.a_2 routerProvider) {
        return new LegalFormViewModel_Factory(applicationProvider, registrationRepositoryProvider,
                profileRepositoryProvider, routerProvider);
    }

    public static LegalFormViewModel newInstance(Application application,
            RegistrationRepository registrationRepository, ProfileRepository profileRepository, Router router) {
        return new LegalFormViewModel(application, registrationRepository, profileRepository, router);
    }

    @Override
    public LegalFormViewModel get() {
        // The casts assume each provider yields exactly the type expected by newInstance.
        return newInstance((Application) this.applicationProvider.get(),
                (RegistrationRepository) this.registrationRepositoryProvider.get(),
                (ProfileRepository) this.profileRepositoryProvider.get(), (Router) this.routerProvider.get());
    }
}
