/*
 * Holds a fixed width, height, format and quality, which Builder assembles with defaults of 1200,
 * 900, JPEG and 75. compress hands a file and these settings to BitmapResizer.resizeAndRotate and
 * returns that method's File, which names the input path.
 */
package app.image;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image compressor class that provides synchronous compression of a file
 * to a configured size, format and quality.
 */

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class ImageCompressor {
    public static final int MAX_SAMPLE_SIZE = 8;
    private int width;
    private int height;
    private Bitmap.CompressFormat format;
    private int quality;

    // Builder.build passes null for the marker, which is ignored, and this constructor forwards to
    // the private one.
    public ImageCompressor(int width, int height, Bitmap.CompressFormat format, int quality, DefaultConstructorMarker marker) {
        this(width, height, format, quality);
    }

    private ImageCompressor(int width, int height, Bitmap.CompressFormat format, int quality) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
    }

    // Setters accept any value without checks and return this for chaining. Each build call makes
    // a new ImageCompressor from the current values.
    public static final class Builder {
        private int width = 1200;
        private int height = 900;
        /**
         * Evaluated when each Builder is made, after DEFAULT_FORMAT has been set during class
         * initialization.
         */
        private Bitmap.CompressFormat format = getDefaultFormat();
        private int quality = 75;

        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final Builder setFormat(Bitmap.CompressFormat compressFormat) {
            Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
            format = compressFormat;
            return this;
        }

        public final Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public final ImageCompressor build() {
            return new ImageCompressor(width, height, format, quality, null);
        }
    }

    private static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG;

    public static final Bitmap.CompressFormat getDefaultFormat() {
        return DEFAULT_FORMAT;
    }

    /**
     * compress file synchronously
     *
     * @param file image
     * @return compressed file
     */
    public final File compress(File file) {
        // Rejects a null file before any work is done.
        Intrinsics.checkNotNullParameter(file, "image");
        return BitmapResizer.INSTANCE.resizeAndRotate(file, width, height, quality, format);
    }
}
