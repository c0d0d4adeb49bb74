/* Stand-in for multipicker's gallery picker (see Picker.java): the system's image chooser. */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system chooser for images and hands each returned Uri to the callback as a
 * ChosenImage, or reports an error when none came.
 */
public final class ImagePicker extends PickerManager {
    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_DEVICE);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment, Picker.PICK_IMAGE_DEVICE);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void pickImage() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    @Override
    public void submit(Intent intent) {
        if (callback == null) {
            return;
        }
        List<Uri> uris = urisOf(intent);
        if (uris.isEmpty()) {
            callback.onError("No image chosen");
            return;
        }
        List<ChosenImage> images = new ArrayList<>();
        for (Uri uri : uris) {
            images.add(describe(new ChosenImage(), uri));
        }
        callback.onImagesChosen(images);
    }
}
