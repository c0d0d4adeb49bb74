/* Stand-in for multipicker's document picker (see Picker.java): the system's open-document screen. */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system chooser for any openable file, multiple if allowed, and hands each returned Uri
 * to the callback as a ChosenFile, or reports an error.
 */
public final class FilePicker extends PickerManager {
    private FilePickerCallback callback;
    private boolean allowMultiple;

    public FilePicker(Activity activity) {
        super(activity, Picker.PICK_FILE);
    }

    public FilePicker(Fragment fragment) {
        super(fragment, Picker.PICK_FILE);
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        start(intent);
    }

    @Override
    public void submit(Intent intent) {
        if (callback == null) {
            return;
        }
        List<Uri> uris = urisOf(intent);
        if (uris.isEmpty()) {
            callback.onError("No file chosen");
            return;
        }
        List<ChosenFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            files.add(describe(new ChosenFile(), uri));
        }
        callback.onFilesChosen(files);
    }
}
