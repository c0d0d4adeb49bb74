/*
 * Describes a person by id, avatar id, name and position. These are four strings read from the
 * JSON keys Id, AvatarId, Name and Position, and the object is carried across Android components
 * as a Parcelable. All four fields can be changed through setters after construction.
 */
package org.evrania.android.data.model.tasksandfiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Author implements Parcelable {
    public static final Parcelable.Creator<Author> CREATOR = new Creator();
    public static final int $stable = 8;

    @SerializedName("Id")
    private String id;

    @SerializedName("AvatarId")
    private String avatarId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Position")
    private String position;

    public static final class Creator implements Parcelable.Creator<Author> {
        @Override
        public final Author createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads fill id, avatarId, name
            // and position in that order, which must match the write order in writeToParcel.
            return new Author(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Author[] newArray(int i) {
            return new Author[i];
        }
    }

    public Author(String id, String avatarId, String name, String position) {
        this.id = id;
        this.avatarId = avatarId;
        this.name = name;
        this.position = position;
    }

    public final String getAvatarId() {
        return this.avatarId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPosition() {
        return this.position;
    }

    public final void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Reordering these writes, or adding a field here without a matching read at the same
        // place in createFromParcel, shifts every later value into the wrong field.
        parcel.writeString(this.id);
        parcel.writeString(this.avatarId);
        parcel.writeString(this.name);
        parcel.writeString(this.position);
    }
}
