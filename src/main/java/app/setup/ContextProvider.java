/*
 * Provider that builds a new PreferencesHelper from the Context of another provider each time get
 * is called. of wraps a Context provider, and create builds a helper directly from a Context.
 */
package app.setup;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider<PreferencesHelper> {
    private final Provider<Context> provider;

    public ContextProvider(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextProvider of(Provider<Context> provider) {
        return new ContextProvider(provider);
    }

    public static PreferencesHelper create (Context context) {
        return new PreferencesHelper(context);
    }

    @Override
    public PreferencesHelper get() {
        // Asks for the Context on each call, so every get returns a separate helper.
        return create (provider.get());
    }
}
