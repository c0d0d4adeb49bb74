package app.injection;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.auth.AppApi;
import app.auth2.AppInfo;
import app.auth2.EndpointSettings;

import com.google.gson.Gson;

import fj.g0_2;

import java.util.concurrent.TimeUnit;

import qf.b0_2;
import qf.d0_2;
import qf.w_2;
import qf.z_2;

public final class AppApiModule {
    public static final Companion companion = new Companion(null);

    /**
     * Builds a separate client for the OAuth endpoint, without the token authenticator, company id
     * or Authorization handling that NetworkModule adds.
     */
    public final AppApi provideApiService(EndpointSettings endpointProvider, AppInfo appInfoProvider,
                                          Gson gson,  Context context) {
        ne.n_2.f(endpointProvider, "endpointProvider");
        ne.n_2.f(appInfoProvider, "appInfoProvider");
        ne.n_2.f(gson, "gson");
        ne.n_2.f(context, "context");

        z_2.a_2 okHttpClientBuilder = new z_2.a_2();

        // Each of these limits is 20 000 ms, a third of the 60 000 ms used by NetworkModule's
        // client.
        okHttpClientBuilder.e(20_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.M(20_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.N(20_000L, TimeUnit.MILLISECONDS);

        eg.a_2 loggingInterceptor = new eg.a_2(null, 1, null);
        // Request bodies are logged only in debuggable builds; other builds get level NONE.
        loggingInterceptor.c(isDebuggable(context) ? eg.a_2.a_3.BODY : eg.a_2.a_3.NONE);
        okHttpClientBuilder.b(loggingInterceptor);

        okHttpClientBuilder.a(new UserAgentInterceptor(appInfoProvider));

        // The endpoint is read once here, so a later change in EndpointSettings reaches only
        // AppApi instances built afterwards.
        String endpoint = endpointProvider.getOauthEndpoint();
        z_2 okHttpClient = okHttpClientBuilder.d();

        g0_2 build = new g0_2.b_2()
            .g(okHttpClient)
            .c(endpoint)
            .b(hj.a_2.f(gson))
            .a(gj.h_2.d())
            .e();

        Object create = build.b(AppApi.class);
        ne.n_2.e(create, "create(...)");

        return (AppApi) create;
    }

    private static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ne.g_2 defaultConstructorMarker) {
            this();
        }
    }

    public static final class UserAgentInterceptor implements w_2 {
        final AppInfo appInfo;

        public UserAgentInterceptor(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public final d0_2 a(w_2.a_2 chain) {
            ne.n_2.f(chain, "chain");
            b0_2 request = chain.f();
            // The version is read from AppInfo on every request, not captured when the interceptor
            // is built.
            d0_2 originalResponse = (chain).b(request.h()
                .h("User-Agent", "bookkeeper-android/" + appInfo.getVersion())
                .h("Content-Type", "application/json")
                .j((request).g(), (request).a())
                .b());
            return originalResponse;
        }
    }
}
