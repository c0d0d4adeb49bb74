/*
 * Resolves the server base addresses the app talks to and builds the chat hub and avatar URLs on
 * top of them. The evrania.server system property can replace any address at run time through
 * server(). In non-release builds, addresses saved by the three setters in the endpoint_prefs
 * preferences take priority over the stage hosts. Every builder appends its path directly, so each
 * base address is kept ending in a slash.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class EndpointSettings {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final AppInfo appInfo;
    private final Context context;
    /**
     * A private preferences file, opened once in the constructor (mode 0 is Context.MODE_PRIVATE),
     * that holds the three override keys.
     */
    private final SharedPreferences preferences;

    public EndpointSettings(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfoProvider");
        this.context = context;
        this.appInfo = appInfo;
        SharedPreferences sharedPreferences = context.getSharedPreferences("endpoint_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    /**
     * The base address of the servers: the system property evrania.server (for example
     * http://127.0.0.1:8080/, a local stand-in) when it is set, else the given host.
     */
    public static String server(String host) {
        String server = System.getProperty("evrania.server");
        // An empty property counts as unset. The host argument is returned unchanged, so callers
        // pass hosts that already end in a slash.
        if (server == null || server.isEmpty()) {
            return host;
        }
        // A property value "abc" becomes "abc/"; a value already ending in "/" is kept as is.
        return server.endsWith("/") ? server : server + "/";
    }

    private final String getAuthorizationEndpoint() {
        // Null until an override is saved, which makes the getters below fall back to the stage
        // host.
        return this.preferences.getString("key_authorization", null);
    }

    private final String getEndpoint() {
        return this.preferences.getString("key_endpoint", null);
    }

    private final String getRegistrationEndpoint() {
        return this.preferences.getString("key_registration", null);
    }

    // Release builds always use the production host; other builds use the stored override or the stage host.
    public final String getOauthEndpoint() {
        if (this.appInfo.isRelease()) {
            return server("https://oauth.service.example/");
        }
        String endpoint = getAuthorizationEndpoint();
        return endpoint == null ? server("https://oauth-stage.test.example/") : endpoint;
    }

    /**
     * Same rule as getOauthEndpoint, but using the key_endpoint override and the REST API hosts.
     * The chat hub and avatar URLs are built on this result.
     */
    public final String getRestApiEndpoint() {
        if (this.appInfo.isRelease()) {
            return getRestApiUrl();
        }
        String endpoint = getEndpoint();
        return endpoint == null ? getRestApiStageUrl() : endpoint;
    }

    /**
     * Same rule again, with the key_registration override and the public hosts.
     */
    public final String getPublicEndpoint() {
        if (this.appInfo.isRelease()) {
            return server("https://public.service.example/");
        }
        String endpoint = getRegistrationEndpoint();
        return endpoint == null ? server("https://public-stage.test.example/") : endpoint;
    }

    public final String getAvatarUrl(String avatar) {
        // The avatar name is appended without encoding, so avatar "a.png" yields the REST base
        // followed by MainOutSource/avatars/a.png.
        return getRestApiEndpoint() + "MainOutSource/avatars/" + avatar;
    }

    public final String getCommonAvatarUrl(int avatarId) {
        StringBuilder sb = new StringBuilder(getRestApiEndpoint());
        sb.append("CommonApi/avatars");
        sb.append("/");
        // For avatarId 42 this yields the REST base followed by CommonApi/avatars/42.
        sb.append(avatarId);
        String url = sb.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        return url;
    }

    /**
     * The fixed getters from here on ignore the build flag and the saved overrides; only the
     * system property can change them.
     */
    public final String getOauthUrl() {
        return server("https://oauth.service.example/");
    }

    public final String getRestApiUrl() {
        return server("https://restapi.service.example/");
    }

    public final String getOauthStageUrl() {
        return server("https://oauth-stage.test.example/");
    }

    public final String getPublicUrl() {
        return server("https://public.service.example/");
    }

    public final String getPublicStageUrl() {
        return server("https://public-stage.test.example/");
    }

    public final String getRestApiStageUrl() {
        return server("https://restapi-stage.test.example/");
    }

    public final String getChatHubUrl() {
        // Base plus chatplatform/MessageV2Hub, which relies on the base's trailing slash.
        return getRestApiEndpoint() + "chatplatform/MessageV2Hub";
    }

    public final String getOutsourceChatHubUrl() {
        return getRestApiEndpoint() + "Outsource/Main/chatHub";
    }

    public final void setEndpoint(String newEndpoint) {
        Intrinsics.checkNotNullParameter(newEndpoint, "newEndpoint");
        // Appends "/" when the endpoint doesn't end with one, keeping the trailing-slash rule
        // that the path builders depend on.
        if (!newEndpoint.endsWith("/")) {
            newEndpoint = newEndpoint + "/";
        }
        // commit() writes synchronously and its boolean result is ignored. Each getter reads the
        // preferences on every call, so the next call sees the new value.
        this.preferences.edit().putString("key_endpoint", newEndpoint).commit();
    }

    public final void setAuthorizationEndpoint(String newEndpoint) {
        Intrinsics.checkNotNullParameter(newEndpoint, "newEndpoint");
        if (!newEndpoint.endsWith("/")) {
            newEndpoint = newEndpoint + "/";
        }
        // Read back by getOauthEndpoint in non-release builds.
        this.preferences.edit().putString("key_authorization", newEndpoint).commit();
    }

    public final void setRegistrationEndpoint(String newEndpoint) {
        Intrinsics.checkNotNullParameter(newEndpoint, "newEndpoint");
        if (!newEndpoint.endsWith("/")) {
            newEndpoint = newEndpoint + "/";
        }
        // Read back by getPublicEndpoint in non-release builds.
        this.preferences.edit().putString("key_registration", newEndpoint).commit();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
