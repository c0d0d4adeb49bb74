/*
 * Holds two integer ids, read from and written to JSON under the keys Id and UserId through Gson
 * annotations. Each has a getter and a setter, so both can change after construction.
 */
package org.evrania.android.data.model;

import com.google.gson.annotations.SerializedName;

public final class Avatar {
    public static final int $stable = 8;

    @SerializedName("Id")
    private int id;

    @SerializedName("UserId")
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
