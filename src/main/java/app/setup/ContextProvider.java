package app.setup;

import android.content.Context;

import zd.a_2;

public final class ContextProvider implements a_2 {
    private final a_2<Context> provider;

    public ContextProvider(a_2<Context> provider) {
        this.provider = provider;
    }

    public static ContextProvider of(a_2<Context> provider) {
        return new ContextProvider(provider);
    }

    public static PreferencesHelper create (Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * Each get() builds a new PreferencesHelper from the current Context; nothing is kept between
     * calls.
     */
    @Override
    public PreferencesHelper get() {
        return create (provider.get());
    }
}
