/*
 * Stand-in for multipicker's camera picker (see Picker.java): the camera app writes the photo to a
 * file of the picker's cache folder, handed over through the app's FileProvider.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.Collections;

public final class CameraImagePicker extends PickerManager {
    private ImagePickerCallback callback;
    private String outputPath;

    public CameraImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment, Picker.PICK_IMAGE_CAMERA);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Sets the photo's path again after the host was recreated. */
    public void reinitialize(String path) {
        this.outputPath = path;
    }

    /** Starts the camera and returns the path the photo will be written to. */
    public String pickImage() {
        Context context = getContext();
        File folder = cacheLocation == CacheLocation.INTERNAL_APP_DIR || context.getExternalFilesDir(null) == null
                ? context.getFilesDir() : context.getExternalFilesDir(null);
        File file = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        outputPath = file.getPath();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        return outputPath;
    }

    @Override
    public void submit(Intent intent) {
        if (callback == null) {
            return;
        }
        if (outputPath == null || !new File(outputPath).exists()) {
            callback.onError("No photo taken");
            return;
        }
        ChosenImage image = describe(new ChosenImage(), Uri.fromFile(new File(outputPath)));
        image.setMimeType("image/jpeg");
        callback.onImagesChosen(Collections.singletonList(image));
    }
}
