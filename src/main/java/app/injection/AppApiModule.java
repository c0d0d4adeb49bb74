/*
 * Builds the AppApi Retrofit client that talks to the OAuth endpoint, using its own OkHttp client
 * instead of the one NetworkModule builds. That client has 20-second timeouts, logs bodies only in
 * debuggable builds, and has an interceptor that stamps User-Agent and Content-Type on every call.
 * Retrofit then maps JSON through the supplied Gson and returns RxJava 3 types.
 */
package app.injection;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.auth.AppApi;
import app.auth2.AppInfo;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppApiModule {
    public static final Companion companion = new Companion(null);

    /**
     * Each call builds a new OkHttpClient and Retrofit instance. The null checks throw before any
     * building if an argument is null.
     */
    public final AppApi provideApiService(EndpointSettings endpointProvider, AppInfo appInfoProvider,
                                          Gson gson,  Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // 20_000 ms is 20 seconds each for connect, read and write, a third of the 60 seconds used
        // by NetworkModule's client.
        okHttpClientBuilder.connectTimeout(20_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(20_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(20_000L, TimeUnit.MILLISECONDS);

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Debuggable builds log full request and response bodies, and other builds log nothing.
        loggingInterceptor.setLevel(isDebuggable(context) ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        // Added as a network interceptor, so it sees each request after UserAgentInterceptor has
        // set its headers.
        okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor);

        okHttpClientBuilder.addInterceptor(new UserAgentInterceptor(appInfoProvider));

        // Read once here, so a later change in EndpointSettings only takes effect when a new
        // AppApi is provided. Retrofit's baseUrl throws if this URL does not end in "/".
        String endpoint = endpointProvider.getOauthEndpoint();
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        Retrofit build = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(endpoint)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .build();

        Object create = build.create(AppApi.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        return (AppApi) create;
    }

    private static boolean isDebuggable(Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the app's ApplicationInfo.flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Application interceptor that sets User-Agent to "bookkeeper-android/" followed by AppInfo's
     * version and sets Content-Type to application/json. header() replaces any value the request
     * already had for either name.
     */
    public static final class UserAgentInterceptor implements Interceptor {
        final AppInfo appInfo;

        public UserAgentInterceptor(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            Response originalResponse = chain.proceed(request.newBuilder()
                .header("User-Agent", "bookkeeper-android/" + appInfo.getVersion())
                .header("Content-Type", "application/json")
                .method(request.method(), request.body())
                .build());
            return originalResponse;
        }
    }
}
