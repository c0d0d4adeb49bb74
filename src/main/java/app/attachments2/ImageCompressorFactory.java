/*
 * Dependency-injection provider that builds an ImageCompressor from a FileTypeHelper and a Context
 * pulled from its two providers on each get.
 */
package app.attachments2;

import android.content.Context;

import javax.inject.Provider;

public final class ImageCompressorFactory implements Provider {

    private final Provider fileTypeHelperProvider;
    private final Provider contextProvider;

    public ImageCompressorFactory(Provider fileTypeHelperProvider, Provider contextProvider) {
        this.fileTypeHelperProvider = fileTypeHelperProvider;
        this.contextProvider = contextProvider;
    }

    public static ImageCompressorFactory create(Provider fileTypeHelperProvider, Provider contextProvider) {
        return new ImageCompressorFactory(fileTypeHelperProvider, contextProvider);
    }

    public static ImageCompressor newInstance(FileTypeHelper fileTypeHelper, Context context) {
        return new ImageCompressor(fileTypeHelper, context);
    }

    @Override
    public ImageCompressor get() {
        // Values are cast in constructor order, helper first and context second; each get builds a
        // new compressor with its own compression settings.
        return newInstance(
                (FileTypeHelper) this.fileTypeHelperProvider.get(),
                (Context) this.contextProvider.get());
    }
}
