/*
 * Stand-in for multipicker (see Picker.java): the part every picker shares. Starts the system
 * picker from an activity or an AndroidX fragment and turns the returned URIs into ChosenFiles.
 */
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PickerManager {
    private final Activity activity;
    private final Fragment fragment;
    protected final int requestCode;
    protected int cacheLocation = CacheLocation.EXTERNAL_STORAGE_APP_DIR;

    protected PickerManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.requestCode = requestCode;
    }

    protected PickerManager(Fragment fragment, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    public abstract void submit(Intent intent);

    protected Context getContext() {
        return activity != null ? activity : fragment.getContext();
    }

    protected void start(Intent intent) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The URIs a picker returned: the clip's items when several were chosen, else the data URI. */
    protected static List<Uri> urisOf(Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (intent == null) {
            return uris;
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }

    /** Fills a chosen file from its URI: name, size and type from the provider, or from the file. */
    protected <T extends ChosenFile> T describe(T file, Uri uri) {
        Context context = getContext();
        file.setOriginalPath(uri.toString());
        file.setQueryUri(uri.toString());
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            ContentResolver resolver = context.getContentResolver();
            file.setMimeType(resolver.getType(uri));
            try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (name >= 0) {
                        file.setDisplayName(cursor.getString(name));
                    }
                    if (size >= 0 && !cursor.isNull(size)) {
                        file.setSize(cursor.getLong(size));
                    }
                }
            }
        } else {
            File local = new File(uri.getPath() == null ? uri.toString() : uri.getPath());
            file.setOriginalPath(local.getPath());
            file.setDisplayName(local.getName());
            file.setSize(local.length());
        }
        // Every file is marked successful here and nothing is copied, whatever the cache location;
        // multipicker copies each chosen file into its cache location on a worker thread and gives
        // that copy's path as the original path.
        file.setSuccess(true);
        return file;
    }
}
