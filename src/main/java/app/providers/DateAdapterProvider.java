/*
 * Injection provider that returns a new DateAdapter on every get(). The nested holder class
 * creates the single shared provider the first time getInstance is called.
 */
package app.providers;

import org.evrania.android.data.remote.typeadapters.DateAdapter;

public final class DateAdapterProvider implements javax.inject.Provider {

    private abstract static class DateAdapterProviderHolder {
        private static final DateAdapterProvider INSTANCE = new DateAdapterProvider();
    }

    public static DateAdapterProvider getInstance() {
        return DateAdapterProviderHolder.INSTANCE;
    }

    public DateAdapterProvider() {
    }

    @Override
    public DateAdapter get() {
        return DateAdapterProvider.create();
    }

    public static DateAdapter create() {
        return new DateAdapter();
    }
}
