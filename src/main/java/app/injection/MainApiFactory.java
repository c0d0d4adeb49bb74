/*
 * Dagger provider for ApiService, the REST client that NetworkModule.provideMainApi builds on a
 * supplied OkHttpClient. When that client comes from NetworkModule.provideOkHttpClient, calls
 * through this API pass its header, companyId and authorization interceptors and its token
 * authenticator.
 */
package app.injection;

import app.auth.ApiService;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class MainApiFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider endpointProvider;
    private final javax.inject.Provider gsonProvider;
    private final javax.inject.Provider clientProvider;

    public MainApiFactory(NetworkModule module, javax.inject.Provider endpointProvider, javax.inject.Provider gsonProvider, javax.inject.Provider clientProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static MainApiFactory create(NetworkModule module, javax.inject.Provider endpointProvider, javax.inject.Provider gsonProvider, javax.inject.Provider clientProvider) {
        return new MainApiFactory(module, endpointProvider, gsonProvider, clientProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static ApiService provideMainApi(NetworkModule instance, EndpointSettings endpointSettings, Gson gson, OkHttpClient client) {
        return (ApiService) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainApi(endpointSettings, gson, client));
    }

    @Override
    public ApiService get() {
        // Provider order matches the module's parameters: endpoint settings, Gson, then the HTTP
        // client.
        return provideMainApi(module, (EndpointSettings) endpointProvider.get(), (Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get());
    }
}
