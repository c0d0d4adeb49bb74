/*
 * Dagger provider for BizApiService. Each get() fetches Gson and an OkHttpClient and passes them
 * to OrgApiModule.provideOrgApi. Unlike ApiServiceFactory, MainApiFactory and ServiceApiFactory,
 * it takes no EndpointSettings provider, because OrgApiModule obtains its base URL through the
 * static EndpointSettings.server call.
 */
package app.injection;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import app.auth.BizApiService;

public final class OrgApiFactory implements javax.inject.Provider {
    private final OrgApiModule module;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider clientProvider;

    public OrgApiFactory(OrgApiModule module, javax.inject.Provider gsonProvider, javax.inject.Provider clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static OrgApiFactory create(OrgApiModule module, javax.inject.Provider gsonProvider, javax.inject.Provider clientProvider) {
        return new OrgApiFactory(module, gsonProvider, clientProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null, so a null BizApiService never
     * enters the graph.
     */
    public static BizApiService provideOrgApi(OrgApiModule instance, Gson gson, OkHttpClient client) {
        return (BizApiService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrgApi(gson, client));
    }

    @Override
    public BizApiService get() {
        return provideOrgApi(module, (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get());
    }
}
