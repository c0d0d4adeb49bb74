/*
 * Dependency-injection provider that builds a FileTypeHelper around the Context taken from the
 * wrapped provider, making a new helper on each get.
 */
package app.attachments2;

import android.content.Context;

import javax.inject.Provider;

public final class FileTypeHelperFactory implements Provider {

    private final Provider contextProvider;

    public FileTypeHelperFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FileTypeHelperFactory create(Provider contextProvider) {
        return new FileTypeHelperFactory(contextProvider);
    }

    public static FileTypeHelper newInstance(Context context) {
        return new FileTypeHelper(context);
    }

    @Override
    public FileTypeHelper get() {
        // The untyped provider's value is cast to Context, so a wrong binding fails here at
        // runtime.
        return newInstance((Context) this.contextProvider.get());
    }
}
