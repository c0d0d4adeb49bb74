package app.injection;

import com.google.gson.Gson;

import qf.z_2;

import app.auth.BizApiService;

/**
 * Builds a new BizApiService on every get, using whatever Gson and client the two suppliers return
 * at that call.
 */
public final class OrgApiFactory implements zd.a_2 {
    private final OrgApiModule module;
    private final zd.a_2 gsonProvider;
    private final zd.a_2 clientProvider;

    public OrgApiFactory(OrgApiModule module, zd.a_2 gsonProvider, zd.a_2 clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    public static OrgApiFactory create(OrgApiModule module, zd.a_2 gsonProvider, zd.a_2 clientProvider) {
        return new OrgApiFactory(module, gsonProvider, clientProvider);
    }

    public static BizApiService provideOrgApi(OrgApiModule instance, Gson gson, z_2 client) {
        return (BizApiService) vc.b_2.c(instance.provideOrgApi(gson, client));
    }

    @Override
    public BizApiService get() {
        return provideOrgApi(module, (Gson) gsonProvider.get(), (z_2) clientProvider.get());
    }
}
