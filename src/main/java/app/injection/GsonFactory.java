/*
 * Dagger provider for Gson. Each get() fetches a DateAdapter and passes it to
 * NetworkModule.provideGson, which registers the adapter for java.util.Date. Unless the component
 * caches the result, each get() yields a distinct Gson instance.
 */
package app.injection;

import com.google.gson.Gson;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

public final class GsonFactory implements javax.inject.Provider {
    private final NetworkModule module;
    private final javax.inject.Provider dateAdapterProvider;

    public GsonFactory(NetworkModule module, javax.inject.Provider dateAdapterProvider) {
        this.module = module;
        this.dateAdapterProvider = dateAdapterProvider;
    }

    public static GsonFactory create(NetworkModule module, javax.inject.Provider dateAdapterProvider) {
        return new GsonFactory(module, dateAdapterProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static Gson provideGson(NetworkModule instance, DateAdapter dateAdapter) {
        return (Gson) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson(dateAdapter));
    }

    @Override
    public Gson get() {
        return provideGson(module, (DateAdapter) dateAdapterProvider.get());
    }
}
