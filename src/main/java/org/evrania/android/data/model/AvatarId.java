package org.evrania.android.data.model;

import com.google.gson.annotations.SerializedName;

/** The id the server gives an uploaded avatar. */
public final class AvatarId {
    @SerializedName("Id")
    private final int id;

    public AvatarId(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
