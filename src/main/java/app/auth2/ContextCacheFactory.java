package app.auth2;

import android.content.Context;

import zd.Provider;

public final class ContextCacheFactory implements Provider<ContextCache> {
    private final Provider<Context> provider;

    public ContextCacheFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    @Override
    public ContextCache get() {
        // Each call builds a new ContextCache from whatever Context the provider returns; this
        // factory keeps no instance between calls.
        return provide(this.provider.get());
    }

    public static ContextCacheFactory create(Provider<Context> provider) {
        return new ContextCacheFactory(provider);
    }

    public static ContextCache provide(Context context) {
        return new ContextCache(context);
    }
}
