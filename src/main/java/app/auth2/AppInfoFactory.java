/*
 * Provider that builds a new AppInfo from the Context provider on each get(); the static provide()
 * builds one from a Context given directly.
 */
package app.auth2;

import android.content.Context;

import javax.inject.Provider;

public final class AppInfoFactory implements Provider<AppInfo> {
    private final Provider<Context> provider;

    public AppInfoFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public AppInfo get() {
        return provide(this.provider.get());
    }

    public static AppInfoFactory create(Provider<Context> provider) {
        return new AppInfoFactory(provider);
    }

    public static AppInfo provide(Context context) {
        return new AppInfo(context);
    }
}
