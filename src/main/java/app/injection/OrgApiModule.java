package app.injection;

import app.auth.BizApiService;

import com.google.gson.Gson;

import fj.g0_2;

import qf.z_2;

public final class OrgApiModule {

    public final BizApiService provideOrgApi(Gson gson, z_2 client) {
        ne.n_2.f(gson, "gson");
        ne.n_2.f(client, "client");

        // The base URL is fixed here rather than taken from EndpointSettings, so endpoint changes
        // there never reach this API.
        g0_2 build = new g0_2.b_2()
            .g(client)
            .c(("https://www.bookkeeper.example/"))
            .b(hj.a_2.f(gson))
            .a(gj.h_2.d())
            .e();

        Object create = build.b(BizApiService.class);
        ne.n_2.e(create, "create(...)");

        return (BizApiService) create;
    }
}
