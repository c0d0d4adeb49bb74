/*
 * Compresses the image files in a list and leaves all other files as they are. compressAsync wraps
 * the work in an RxJava Single, so nothing runs until it is subscribed. Each file's MIME type
 * comes from FileTypeHelper, and files whose type starts with "image" are replaced in place by the
 * output of one app.image.ImageCompressor set to JPEG, quality 75, width 1200 and height 900.
 */
package app.attachments2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;
import kotlin.text.StringsKt;

public final class ImageCompressor {

    private static final Companion companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    private final FileTypeHelper fileTypeHelper;
    private final Context context;
    private final app.image.ImageCompressor compressionOptions;

    public ImageCompressor(FileTypeHelper filesTypeHelper, Context context) {
        Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");
        Intrinsics.checkNotNullParameter(context, "context");

        this.fileTypeHelper = filesTypeHelper;
        this.context = context;

        this.compressionOptions = new app.image.ImageCompressor.Builder()
                .setQuality(75)
                .setFormat(Bitmap.CompressFormat.JPEG)
                .setHeight(900)
                .setWidth(1200)
                .build();
    }

    /**
     * Writes results back into the caller's list with set, so the list must be mutable and the
     * returned list is that same object; e.g. [a.jpg, b.pdf] comes back as [compressed a.jpg,
     * b.pdf].
     */
    private static final List compressAsync$lambda$0(List files, ImageCompressor this$0) {
        Intrinsics.checkNotNullParameter(files, "$files");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int i = 0;
        for (Object obj : files) {
            int index = i;
            i++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            File file = (File) obj;
            String mimeType = this$0.fileTypeHelper.getMimeTypeFromFile(file);
            // Prefix match that ignores case, so both "image/png" and "IMAGE/PNG" are compressed.
            if (StringsKt.startsWith(mimeType, "image", true)) {
                files.set(index, this$0.compressionOptions.compress(file));
            }
        }
        return files;
    }

    public final Single compressAsync(List files) {
        Intrinsics.checkNotNullParameter(files, "files");
        Single single = Single.fromCallable(() -> {
            return compressAsync$lambda$0(files, this);
        });
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable(...)");
        return single;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
