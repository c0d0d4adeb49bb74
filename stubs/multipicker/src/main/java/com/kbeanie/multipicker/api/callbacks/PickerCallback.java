/* Stand-in for multipicker's callbacks (see Picker.java). */
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {
    void onError(String message);
}
