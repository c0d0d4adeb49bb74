package org.evrania.android.data.model.registration;

import bb.c_2;

public final class RequestSuccess {
    public static final int $stable = 0;

    /**
     * Primitive boolean, so unlike the boxed flags elsewhere it is never null.
     */
    @c_2("Success")
    private final boolean isSuccessful;

    public RequestSuccess(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }
}
