/*
 * Wraps one code string, read from and written to JSON under the key Code and fixed at
 * construction.
 */
package org.evrania.android.data.model.registration;

import com.google.gson.annotations.SerializedName;

public final class RegistrationCode {
    public static final int $stable = 0;

    @SerializedName("Code")
    private final String code;

    public RegistrationCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
