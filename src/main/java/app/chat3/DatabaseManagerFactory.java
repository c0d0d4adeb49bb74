/*
 * Adapts DatabaseManager creation to a javax.inject Provider. get() asks the wrapped provider for
 * a Context and builds a new DatabaseManager, so every call opens a separate database instance.
 */
package app.chat3;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseManagerFactory implements Provider {
    private final Provider provider;

    public DatabaseManagerFactory(Provider provider) {
        this.provider = provider;
    }

    public static DatabaseManagerFactory create(Provider provider) {
        return new DatabaseManagerFactory(provider);
    }

    public static DatabaseManager provideDatabaseManager(Context context) {
        return new DatabaseManager(context);
    }

    @Override
    public DatabaseManager get() {
        return provideDatabaseManager((Context) provider.get());
    }
}
