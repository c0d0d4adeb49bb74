package app.injection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import app.auth.ApiService;
import app.auth.TokenAuthenticator;
import app.auth2.AppInfo;
import app.auth2.AuthProvider;
import app.auth2.EndpointSettings;
import app.setup.PreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fj.g0_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

import qf.b0_2;
import qf.d0_2;
import qf.v_2;
import qf.w_2;

public final class NetworkModule {
    public static final Companion companion = new Companion(null);

    public final Gson provideGson(DateAdapter dateAdapter) {
        ne.n_2.f(dateAdapter, "dateAdapter");

        Gson gson = new GsonBuilder()
            .c(Date.class, dateAdapter)
            .create();
        ne.n_2.e(gson, "create(...)");

        return gson;
    }

    public final ApiService provideMainApi(EndpointSettings endpointProvider, Gson gson, qf.z_2 client) {
        ne.n_2.f(endpointProvider, "endpointProvider");
        ne.n_2.f(gson, "gson");
        ne.n_2.f(client, "client");

        g0_2 build = new g0_2.b_2()
            .g(client)
            .c(endpointProvider.getRestApiEndpoint())
            .b(hj.a_2.f(gson))
            .a(gj.h_2.d())
            .e();

        Object create = build.b(ApiService.class);
        ne.n_2.e(create, "create(...)");

        return (ApiService) create;
    }

    public final qf.z_2 provideOkHttpClient(Context context, PreferencesHelper preferencesHelper,
                                            AppInfo appInfoProvider, TokenAuthenticator tokenAuthenticator,
                                            AuthProvider authProvider) {
        ne.n_2.f(context, "context");
        ne.n_2.f(preferencesHelper, "preferencesHelper");
        ne.n_2.f(appInfoProvider, "appInfoProvider");
        ne.n_2.f(tokenAuthenticator, "tokenAuthenticator");
        ne.n_2.f(authProvider, "authProvider");

        qf.z_2.a_2 okHttpClientBuilder = new qf.z_2.a_2();
        // All three limits are 60 000 ms, three times the 20 000 ms of AppApiModule's client.
        okHttpClientBuilder.e(60_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.M(60_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.N(60_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.c(tokenAuthenticator);

        okHttpClientBuilder.a(new HeaderInterceptor(appInfoProvider));

        eg.a_2 loggingInterceptor = new eg.a_2(null, 1, null);
        loggingInterceptor.c(isDebuggable(context) ? eg.a_2.a_3.BODY : eg.a_2.a_3.NONE);
        okHttpClientBuilder.b(loggingInterceptor);

        okHttpClientBuilder.a(new CompanyIdInterceptor(preferencesHelper));
        // The lambda passes this module, and addAuthorization locks on it, so every client built
        // by one NetworkModule shares a single refresh lock.
        okHttpClientBuilder.a(chain -> addAuthorization(this, authProvider, chain));

        qf.z_2 okHttpClient = okHttpClientBuilder.d();
        return okHttpClient;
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

    /**
     * Requests whose path passes the /Home/api check are sent unchanged, with no refresh and no
     * Authorization header.
     */
    private static final d0_2 addAuthorization(NetworkModule networkModule, AuthProvider authProvider,
                                               w_2.a_2 chain) {
        ne.n_2.f(networkModule, "this$0");
        ne.n_2.f(authProvider, "$authProvider");
        ne.n_2.f(chain, "chain");
        d0_2 proceed;
        b0_2 request = chain.f();
        if (we.g_2.D(request.j().d(), "/Home/api", false, 2, null)) {
            proceed = chain.b(request);
        } else {
            // Only one request at a time refreshes an expired token
            synchronized (networkModule) {
                if (authProvider.isExpired()) {
                    try {
                        authProvider.refresh().execute();
                    } catch (Exception e) {
                        // A failed refresh is only printed; the request still goes out with the
                        // current authorization, which may be empty.
                        e.printStackTrace();
                    }
                }
                ae.z_2 unit = ae.z_2.a;
            }
            // Read after the lock is released, so a refresh finished by another thread is picked
            // up.
            String authorization = authProvider.getAuthorization();
            b0_2.a_2 builder = request.h();
            // Only whether a token exists is logged, never its value.
            kj.a_2.g("OkHttp").a("Authorization: %s", TextUtils.isEmpty(authorization) ? "none" : "<redacted>");

            // A null or empty authorization sends the request with no Authorization header at all,
            // not an empty one.
            if (!TextUtils.isEmpty(authorization)) {
                builder.h("Authorization", authorization);
            }
            builder.j(request.g(), request.a());

            proceed = chain.b(builder.b());
        }

        return proceed;
    }

    /**
     * Sets the same headers as AppApiModule.UserAgentInterceptor and also writes a debug log line
     * for each request.
     */
    public static final class HeaderInterceptor implements w_2 {

        final AppInfo appInfo;

        public HeaderInterceptor(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public final d0_2 a(w_2.a_2 chain) {
            ne.n_2.f(chain, "chain");
            b0_2 request = chain.f();
            request = request.h()
                .h("User-Agent", "bookkeeper-android/" + appInfo.getVersion())
                .h("Content-Type", "application/json")
                .j((request).g(), (request).a())
                .b();
            Log.d("MD", "add header");
            d0_2 proceed = (chain).b(request);

            return proceed;
        }
    }

    // Adds the current companyId query parameter to every request except the listed paths
    public static final class CompanyIdInterceptor implements w_2 {

        final PreferencesHelper preferencesHelper;

        public CompanyIdInterceptor(PreferencesHelper preferencesHelper) {
            this.preferencesHelper = preferencesHelper;
        }

        @Override
        public final d0_2 a(w_2.a_2 chain) {
            ne.n_2.f(chain, "chain");
            b0_2 request = chain.f();
            v_2 url = request.j();
            String path = url.d();

            d0_2 proceed;
            // The first two paths must match exactly; /Home/api uses the same check as
            // addAuthorization, so those requests get neither companyId nor Authorization.
            if (!ne.n_2.a(path, "/Billing/ShortInfo")
                    && !ne.n_2.a(path, "/CommonApi/avatars")
                    && !we.g_2.D(path, "/Home/api", false, 2, null)) {
                v_2 newUrl = url.k()
                    .b("companyId", String.valueOf(this.preferencesHelper.getCompanyId()))
                    .c();

                b0_2 newRequest = request.h()
                    .o(newUrl)
                    .b();

                proceed = chain.b(newRequest);
            } else {
                proceed = chain.b(request);
            }

            return proceed;
        }
    }
}
