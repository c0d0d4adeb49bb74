package org.evrania.android.data.model;

import bb.c_2;

/**
 * Mutable pair of ids. Both setters overwrite in place, so every holder of this instance sees the
 * change.
 */
public final class Avatar {
    public static final int $stable = 8;

    @c_2("Id")
    private int id;

    @c_2("UserId")
    private int userId;

    public Avatar(int id, int userId) {
        this.id = id;
        this.userId = userId;
    }

    public final int getId() {
        return id;
    }

    public final int getUserId() {
        return userId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
