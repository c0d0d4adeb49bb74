package app.injection;

import app.auth.ServiceApi;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import qf.z_2;

/**
 * Every get builds a new ServiceApi from the current endpoint settings, Gson and client; nothing
 * is kept between calls.
 */
public final class ServiceApiFactory implements zd.a_2 {
    private final ServiceApiModule module;
    private final zd.a_2 endpointProvider;
    private final zd.a_2 gsonProvider;
    private final zd.a_2 clientProvider;

    public ServiceApiFactory(ServiceApiModule module, zd.a_2 endpointProvider, zd.a_2 gsonProvider,
                             zd.a_2 clientProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static ServiceApiFactory create(ServiceApiModule module, zd.a_2 endpointProvider, zd.a_2 gsonProvider,
                                           zd.a_2 clientProvider) {
        return new ServiceApiFactory(module, endpointProvider, gsonProvider, clientProvider);
    }

    public static ServiceApi provideServiceApi(ServiceApiModule instance, EndpointSettings endpointSettings, Gson gson,
                                               z_2 client) {
        return (ServiceApi) vc.b_2.c(instance.provideServiceApi(endpointSettings, gson, client));
    }

    @Override
    public ServiceApi get() {
        return provideServiceApi(module, (EndpointSettings) endpointProvider.get(), (Gson) gsonProvider.get(),
            (z_2) clientProvider.get());
    }
}
