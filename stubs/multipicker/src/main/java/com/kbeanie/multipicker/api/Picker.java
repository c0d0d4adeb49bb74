/*
 * Stand-in for com.kbeanie:multipicker (the served 1.1.31 takes android.support fragments only):
 * request codes of the pickers. See README, "Stand-ins".
 */
package com.kbeanie.multipicker.api;

public interface Picker {
    int PICK_IMAGE_DEVICE = 3111;
    int PICK_IMAGE_CAMERA = 4222;
    int PICK_FILE = 7555;
}
