package app.auth2;

import android.content.Context;

import javax.inject.Provider;

public final class ContextCacheFactory implements Provider<AuthErrorResources> {
    private final Provider<Context> provider;

    public ContextCacheFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public AuthErrorResources get() {
        // Each call builds a new AuthErrorResources from whatever Context the provider returns; this
        // factory keeps no instance between calls.
        return provide(this.provider.get());
    }

    public static ContextCacheFactory create(Provider<Context> provider) {
        return new ContextCacheFactory(provider);
    }

    public static AuthErrorResources provide(Context context) {
        return new AuthErrorResources(context);
    }
}
