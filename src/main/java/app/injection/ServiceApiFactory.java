/*
 * Dagger provider for ServiceApi, the client for the public endpoint. Each get() fetches endpoint
 * settings, Gson and an OkHttpClient and passes them to ServiceApiModule.provideServiceApi. When
 * the client comes from NetworkModule.provideOkHttpClient, calls through this API also pass its
 * header, companyId and authorization interceptors.
 */
package app.injection;

import app.auth.ServiceApi;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class ServiceApiFactory implements javax.inject.Provider {
    private final ServiceApiModule module;
    private final javax.inject.Provider endpointProvider;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider clientProvider;

    public ServiceApiFactory(ServiceApiModule module, javax.inject.Provider endpointProvider, javax.inject.Provider gsonProvider,
                             javax.inject.Provider clientProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceApiFactory create(ServiceApiModule module, javax.inject.Provider endpointProvider, javax.inject.Provider gsonProvider,
                                           javax.inject.Provider clientProvider) {
        return new ServiceApiFactory(module, endpointProvider, gsonProvider, clientProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException instead of letting a null ServiceApi
     * into the graph.
     */
    public static ServiceApi provideServiceApi(ServiceApiModule instance, EndpointSettings endpointSettings, Gson gson,
                                               OkHttpClient client) {
        return (ServiceApi) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceApi(endpointSettings, gson, client));
    }

    @Override
    public ServiceApi get() {
        // Provider order matches the module's parameters: endpoint settings, Gson, then the
        // client.
        return provideServiceApi(module, (EndpointSettings) endpointProvider.get(), (Gson) gsonProvider.get(),
            (OkHttpClient) clientProvider.get());
    }
}
