/*
 * Builds the ServiceApi Retrofit client on a supplied OkHttpClient, using getPublicEndpoint() as
 * the base URL, the given Gson for JSON and RxJava 3 call adapters.
 */
package app.injection;

import app.auth.ServiceApi;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class ServiceApiModule {

    /**
     * Each call creates a new Retrofit instance, and null arguments throw before any building
     * starts. The endpoint is read once here, and Retrofit's builder throws if that URL does not
     * end in "/".
     */
    public final ServiceApi provideServiceApi(EndpointSettings endpointProvider, Gson gson, OkHttpClient client) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");

        Retrofit build = new Retrofit.Builder()
            .client(client)
            .baseUrl(endpointProvider.getPublicEndpoint())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .build();

        Object create = build.create(ServiceApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        return (ServiceApi) create;
    }
}
