/* Stand-in for multipicker's cache locations (see Picker.java). */
package com.kbeanie.multipicker.api;

/**
 * Names the cache folders a picker may use; only INTERNAL_APP_DIR changes where CameraImagePicker
 * writes.
 */
public final class CacheLocation {
    public static final int EXTERNAL_STORAGE_PUBLIC_DIR = 100;
    public static final int EXTERNAL_STORAGE_APP_DIR = 200;
    public static final int EXTERNAL_CACHE_DIR = 300;
    public static final int INTERNAL_APP_DIR = 400;

    private CacheLocation() {
    }
}
