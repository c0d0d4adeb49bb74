package app.injection;

import app.auth.ApiService;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import qf.z_2;

/**
 * Every get builds a new ApiService, so the REST endpoint read at that moment applies only to
 * services built afterwards.
 */
public final class MainApiFactory implements zd.a_2 {
    private final NetworkModule module;
    private final zd.a_2 endpointProvider;
    private final zd.a_2 gsonProvider;
    private final zd.a_2 clientProvider;

    public MainApiFactory(NetworkModule module, zd.a_2 endpointProvider, zd.a_2 gsonProvider, zd.a_2 clientProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static MainApiFactory create(NetworkModule module, zd.a_2 endpointProvider, zd.a_2 gsonProvider, zd.a_2 clientProvider) {
        return new MainApiFactory(module, endpointProvider, gsonProvider, clientProvider);
    }

    public static ApiService provideMainApi(NetworkModule instance, EndpointSettings endpointSettings, Gson gson, z_2 client) {
        return (ApiService) vc.b_2.c(instance.provideMainApi(endpointSettings, gson, client));
    }

    @Override
    public ApiService get() {
        return provideMainApi(module, (EndpointSettings) endpointProvider.get(), (Gson) gsonProvider.get(), (z_2) clientProvider.get());
    }
}
