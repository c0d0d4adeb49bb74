/*
 * Wraps the boolean read from the JSON key Success; isSuccessful returns it unchanged, and it
 * cannot change after construction.
 */
package org.evrania.android.data.model.registration;

import com.google.gson.annotations.SerializedName;

public final class RequestSuccess {
    public static final int $stable = 0;

    @SerializedName("Success")
    private final boolean isSuccessful;

    public RequestSuccess(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }
}
