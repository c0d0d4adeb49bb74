/*
 * Shrinks an image file to fit a requested height and width, bakes its EXIF rotation into the
 * pixels and writes the result back over the same path. resizeAndRotate reads the bounds first,
 * narrows the target box to the image's aspect ratio, and asks calculateInSampleSize for a decode
 * step. It then decodes, redraws onto an exact-size bitmap, rotates and compresses. Any exception
 * along the way is logged, and the input File object is returned.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * ImageResizer class for resizing images and applying their EXIF orientation
 */

public final class BitmapResizer {
    public static final BitmapResizer INSTANCE = new BitmapResizer();

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the step by one
     * until the decoded pixel count is at most twice the requested area. Example: bounds 6000 wide
     * by 1000 high with a 1000x1000 request give ratios 1 and 6, so 1. 6,000,000 pixels exceed
     * 2,000,000, so the step rises to 2, where 1,500,000 fits.
     */
    private final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (heightRatio >= widthRatio) {
                heightRatio = widthRatio;
            }
            inSampleSize = heightRatio;
        }
        // The loop divides by the square of the step because a step of n cuts each side by n.
        float maxPixels = reqWidth * reqHeight * 2;
        float totalPixels = width * height;
        while (totalPixels / (inSampleSize * inSampleSize) > maxPixels) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Example: a 4000-wide, 3000-high image with both limits at 1000 has ratio 1.33, above the
     * box's 1.0, so reqHeight becomes 750. The step is then 4, and the output is 1000x750.
     */
    public final File resizeAndRotate(File file, int reqHeight, int reqWidth, int quality, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(file, "image");
        Intrinsics.checkNotNullParameter(compressFormat, "decodeFormat");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float imageRatio = (float) actualWidth / actualHeight;
        // Images that already fit keep their own size, so nothing is scaled up.
        if (actualHeight <= reqHeight && actualWidth <= reqWidth) {
            reqHeight = actualHeight;
            reqWidth = actualWidth;
        } else {
            // Only one side is reduced, chosen by comparing aspect ratios. When the two ratios are
            // equal, both requested sides stand.
            float maxRatio = (float) reqWidth / reqHeight;
            if (imageRatio < maxRatio) {
                reqWidth = (int) ((float) reqHeight / actualHeight * actualWidth);
            } else if (imageRatio > maxRatio) {
                reqHeight = (int) ((float) reqWidth / actualWidth * actualHeight);
            }
        }

        // Must run while options still hold the full-size bounds from the first pass.
        options.inSampleSize = INSTANCE.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[16384];
        try {
            // BitmapFactory may round a step that is not a power of two down, so the decoded size
            // can be larger than the step alone suggests.
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
            // A file that cannot be decoded yields null here, the check throws, and the catch
            // returns the input file.
            Intrinsics.checkNotNullExpressionValue(decoded, "decodeFile(...)");
            Bitmap scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
            float targetWidth = reqWidth;
            // After the second decode, outWidth and outHeight hold the decoded size, so these are
            // the factors from decoded size to target size.
            float scaleX = targetWidth / options.outWidth;
            float targetHeight = reqHeight;
            float scaleY = targetHeight / options.outHeight;
            float middleX = targetWidth / 2.0f;
            float middleY = targetHeight / 2.0f;
            Matrix matrix = new Matrix();
            // Example: a 2000x1500 decode for a 1000x750 target is drawn at (-500, -375) and
            // scaled by 0.5 about (500, 375), which places it exactly on (0, 0) to (1000, 750).
            matrix.setScale(scaleX, scaleY, middleX, middleY);
            if (scaledBitmap != null) {
                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(matrix);
                canvas.drawBitmap(decoded, middleX - (decoded.getWidth() / 2), middleY - (decoded.getHeight() / 2), new Paint(2));

                // EXIF is read from the path before the file is overwritten below.
                ExifInterface exif = new ExifInterface(file.getPath());
                Matrix rotationMatrix = new Matrix();
                // Orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270. A missing tag reads as
                // 0, and any other value leaves rotationMatrix as the identity.
                int orientation = exif.getAttributeInt("Orientation", 0);
                if (orientation != 3) {
                    if (orientation != 6) {
                        if (orientation == 8) {
                            rotationMatrix.postRotate(270.0f);
                        }
                    } else {
                        rotationMatrix.postRotate(90.0f);
                    }
                } else {
                    rotationMatrix.postRotate(180.0f);
                }

                // A 90 or 270 degree turn swaps the sides, so 1000x750 becomes 750x1000.
                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
                if (rotatedBitmap != null) {
                    Bitmap outputBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), new Matrix(), true);
                    Intrinsics.checkNotNullExpressionValue(outputBitmap, "createBitmap(...)");
                    String path = file.getPath();
                    // Overwrites the input path, and try-with-resources closes the stream even if
                    // compress throws.
                    try (FileOutputStream out = new FileOutputStream(path)) {
                        outputBitmap.compress(compressFormat, quality, out);
                    }
                    return new File(path);
                }
            }
            // Reached only when a created bitmap is null, in which case nothing was written.
            return file;
        } catch (Exception e) {
            Logger.logException(e);
            return file;
        }
    }

    private BitmapResizer() {
    }
}
