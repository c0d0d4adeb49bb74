package app.injection;

import com.google.gson.Gson;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

/**
 * Every get builds a new Gson from NetworkModule.provideGson, reading the date adapter from its
 * supplier each time.
 */
public final class GsonFactory implements zd.a_2 {
    private final NetworkModule module;
    private final zd.a_2 dateAdapterProvider;

    public GsonFactory(NetworkModule module, zd.a_2 dateAdapterProvider) {
        this.module = module;
        this.dateAdapterProvider = dateAdapterProvider;
    }

    public static GsonFactory create(NetworkModule module, zd.a_2 dateAdapterProvider) {
        return new GsonFactory(module, dateAdapterProvider);
    }

    public static Gson provideGson(NetworkModule instance, DateAdapter dateAdapter) {
        return (Gson) vc.b_2.c(instance.provideGson(dateAdapter));
    }

    @Override
    public Gson get() {
        return provideGson(module, (DateAdapter) dateAdapterProvider.get());
    }
}
