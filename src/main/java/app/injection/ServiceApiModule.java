package app.injection;

import app.auth.ServiceApi;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import fj.g0_2;

import qf.z_2;

public final class ServiceApiModule {

    /**
     * Uses the public endpoint with the supplied client, so any interceptors that client carries
     * apply to these calls too.
     */
    public final ServiceApi provideServiceApi(EndpointSettings endpointProvider, Gson gson, z_2 client) {
        ne.n_2.f(endpointProvider, "endpointProvider");
        ne.n_2.f(gson, "gson");
        ne.n_2.f(client, "client");

        g0_2 build = new g0_2.b_2()
            .g(client)
            .c(endpointProvider.getPublicEndpoint())
            .b(hj.a_2.f(gson))
            .a(gj.h_2.d())
            .e();

        Object create = build.b(ServiceApi.class);
        ne.n_2.e(create, "create(...)");

        return (ServiceApi) create;
    }
}
