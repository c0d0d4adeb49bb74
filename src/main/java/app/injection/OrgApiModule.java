package app.injection;

import app.auth.BizApiService;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class OrgApiModule {

    public final BizApiService provideOrgApi(Gson gson, OkHttpClient client) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");

        // The base URL is this fixed host (or the evrania.server setting), not EndpointSettings'
        // endpoints, so endpoint changes there never reach this API.
        Retrofit build = new Retrofit.Builder()
            .client(client)
            .baseUrl(EndpointSettings.server("https://www.bookkeeper.example/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .build();

        Object create = build.create(BizApiService.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        return (BizApiService) create;
    }
}
