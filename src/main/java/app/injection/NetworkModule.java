/*
 * Builds the main networking stack: a Gson that decodes dates with the injected DateAdapter, an
 * OkHttpClient with header, company, authorization and logging interceptors plus a token
 * authenticator, and the ApiService Retrofit client that runs on that client. Each request first
 * gets User-Agent and Content-Type, then a companyId query parameter, then an Authorization header
 * after any needed token refresh. Paths under /Home/api skip both the company parameter and
 * authorization. The module instance serves as the lock, so requests through its clients refresh
 * the token one at a time.
 */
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

import retrofit2.Retrofit;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class NetworkModule {
    public static final Companion companion = new Companion(null);

    /**
     * Registers the adapter for java.util.Date only, so every other type keeps Gson's default
     * mapping.
     */
    public final Gson provideGson(DateAdapter dateAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateAdapter, "dateAdapter");

        Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, dateAdapter)
            .create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "create(...)");

        return gson;
    }

    /**
     * Builds a fresh Retrofit on each call against getRestApiEndpoint(), which Retrofit's builder
     * rejects unless it ends in "/". The endpoint is read once, so a later endpoint change needs a
     * new ApiService.
     */
    public final ApiService provideMainApi(EndpointSettings endpointProvider, Gson gson, okhttp3.OkHttpClient client) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpointProvider, "endpointProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");

        Retrofit build = new Retrofit.Builder()
            .client(client)
            .baseUrl(endpointProvider.getRestApiEndpoint())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .build();

        Object create = build.create(ApiService.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        return (ApiService) create;
    }

    public final okhttp3.OkHttpClient provideOkHttpClient(Context context, PreferencesHelper preferencesHelper,
                                            AppInfo appInfoProvider, TokenAuthenticator tokenAuthenticator,
                                            AuthProvider authProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenAuthenticator, "tokenAuthenticator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authProvider, "authProvider");

        okhttp3.OkHttpClient.Builder okHttpClientBuilder = new okhttp3.OkHttpClient.Builder();
        // 60 seconds each for connect, read and write, three times the 20 seconds of
        // AppApiModule's client.
        okHttpClientBuilder.connectTimeout(60_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(60_000L, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(60_000L, TimeUnit.MILLISECONDS);
        // OkHttp calls the authenticator after a 401 challenge response, so TokenAuthenticator
        // handles failures that get past addAuthorization's refresh before sending.
        okHttpClientBuilder.authenticator(tokenAuthenticator);

        // Application interceptors run in the order they are added: this one, then
        // CompanyIdInterceptor, then the authorization lambda. The lambda therefore sees a request
        // that already carries the company parameter.
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor(appInfoProvider));

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(isDebuggable(context) ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        // As a network interceptor it runs after all application interceptors, so it logs each
        // request in the form actually sent.
        okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor);

        okHttpClientBuilder.addInterceptor(new CompanyIdInterceptor(preferencesHelper));
        // The lambda passes this module so that addAuthorization can lock on it, which means every
        // client built by one module shares a single lock.
        okHttpClientBuilder.addInterceptor(chain -> addAuthorization(this, authProvider, chain));

        okhttp3.OkHttpClient okHttpClient = okHttpClientBuilder.build();
        return okHttpClient;
    }

    private static boolean isDebuggable(Context context) {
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
     * Requests whose path starts with /Home/api are sent unchanged. Any other request takes the
     * module lock, refreshes if isExpired() reports true, then attaches the current authorization
     * value. If the refresh throws, the stack trace is printed and the request still goes out with
     * whatever getAuthorization() returns. For example, /Home/api/login is sent as is, while
     * /Invoices/list triggers the expiry check and gets an Authorization header.
     */
    private static final Response addAuthorization(NetworkModule networkModule, AuthProvider authProvider,
                                               Interceptor.Chain chain) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkModule, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authProvider, "$authProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        Response proceed;
        Request request = chain.request();
        if (request.url().encodedPath().startsWith("/Home/api")) {
            proceed = chain.proceed(request);
        } else {
            // Only one request at a time refreshes an expired token
            synchronized (networkModule) {
                // The check and the refresh both run under the lock, so requests through this
                // module's clients never run two refresh() calls at once; the others wait at the
                // lock until the refresh returns or throws.
                if (authProvider.isExpired()) {
                    try {
                        authProvider.refresh().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
            // Read after the lock is released. A null or empty value means no Authorization header
            // is set, and the request is sent without one.
            String authorization = authProvider.getAuthorization();
            Request.Builder builder = request.newBuilder();
            // The log shows only "none" or "<redacted>", never the token itself.
            timber.log.Timber.tag("OkHttp").d("Authorization: %s", TextUtils.isEmpty(authorization) ? "none" : "<redacted>");

            if (!TextUtils.isEmpty(authorization)) {
                builder.header("Authorization", authorization);
            }
            builder.method(request.method(), request.body());

            proceed = chain.proceed(builder.build());
        }

        return proceed;
    }

    /**
     * Application interceptor that replaces User-Agent with "bookkeeper-android/" plus AppInfo's
     * version and sets Content-Type to application/json before passing the request on.
     */
    public static final class HeaderInterceptor implements Interceptor {

        final AppInfo appInfo;

        public HeaderInterceptor(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            request = request.newBuilder()
                .header("User-Agent", "bookkeeper-android/" + appInfo.getVersion())
                .header("Content-Type", "application/json")
                .method(request.method(), request.body())
                .build();
            Log.d("MD", "add header");
            Response proceed = chain.proceed(request);

            return proceed;
        }
    }

    // Adds the current companyId query parameter to every request except the listed paths
    public static final class CompanyIdInterceptor implements Interceptor {

        final PreferencesHelper preferencesHelper;

        public CompanyIdInterceptor(PreferencesHelper preferencesHelper) {
            this.preferencesHelper = preferencesHelper;
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            HttpUrl url = request.url();
            String path = url.encodedPath();

            Response proceed;
            // /Billing/ShortInfo and /CommonApi/avatars are matched exactly, and /Home/api by
            // prefix. For example, /Billing/ShortInfo goes out unchanged, while /Billing/History
            // gets companyId=42 appended when the stored id is 42. The id is read from preferences
            // on every request, so a changed company applies from the next call.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(path, "/Billing/ShortInfo")
                    && !kotlin.jvm.internal.Intrinsics.areEqual(path, "/CommonApi/avatars")
                    && !path.startsWith("/Home/api")) {
                HttpUrl newUrl = url.newBuilder()
                    .addQueryParameter("companyId", String.valueOf(this.preferencesHelper.getCompanyId()))
                    .build();

                Request newRequest = request.newBuilder()
                    .url(newUrl)
                    .build();

                proceed = chain.proceed(newRequest);
            } else {
                proceed = chain.proceed(request);
            }

            return proceed;
        }
    }
}
