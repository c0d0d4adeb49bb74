/*
 * Supplies a new PushRegistrar on each get() call, taking its four dependencies from raw Providers
 * and casting each one. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. newInstance skips the providers for callers that already hold the
 * dependencies.
 */
package app.core;

import org.evrania.android.domain.delegates.notifications.PushHelper;

import app.auth2.CompanyRepository;
import app.auth2.FcmTokenSource;
import app.auth2.ProfileRepository;

import javax.inject.Provider;

public final class PushRegistrarFactory implements Provider {
    private final Provider companyProviderSource;
    private final Provider userProviderSource;
    private final Provider firebaseProviderSource;
    private final Provider pushHelperSource;

    /**
     * The arguments are, in order, the company repository, profile repository, token source and
     * push helper sources.
     */
    public PushRegistrarFactory(Provider companyProviderSource, Provider userProviderSource, Provider firebaseProviderSource, Provider pushHelperSource) {
        this.companyProviderSource = companyProviderSource;
        this.userProviderSource = userProviderSource;
        this.firebaseProviderSource = firebaseProviderSource;
        this.pushHelperSource = pushHelperSource;
    }

    public static PushRegistrarFactory create(Provider companyProviderSource, Provider userProviderSource, Provider firebaseProviderSource, Provider pushHelperSource) {
        return new PushRegistrarFactory(companyProviderSource, userProviderSource, firebaseProviderSource, pushHelperSource);
    }

    public static PushRegistrar newInstance(CompanyRepository companyProvider, ProfileRepository userProvider, FcmTokenSource firebaseInfoProvider, PushHelper pushHelper) {
        return new PushRegistrar(companyProvider, userProvider, firebaseInfoProvider, pushHelper);
    }

    @Override
    public PushRegistrar get() {
        // Each call asks every source once, in argument order; a source that returns the wrong
        // type throws ClassCastException here.
        return newInstance((CompanyRepository) companyProviderSource.get(), (ProfileRepository) userProviderSource.get(), (FcmTokenSource) firebaseProviderSource.get(), (PushHelper) pushHelperSource.get());
    }
}
