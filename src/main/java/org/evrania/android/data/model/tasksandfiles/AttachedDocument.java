/*
 * Describes a file attached to a task message by its name and id, read from JSON under Name and Id
 * and passed between Android components as a Parcelable. Its type is worked out from the name each
 * time it is asked for. The parcel code writes and reads the two strings in one fixed order.
 */
package org.evrania.android.data.model.tasksandfiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


public final class AttachedDocument implements Parcelable {
    public static final int $stable = 0;
    public static final Parcelable.Creator<AttachedDocument> CREATOR = new Creator();

    @SerializedName("Name")
    private final String name;

    @SerializedName("Id")
    private final String id;

    public AttachedDocument(String name, String id) {
        this.name = name;
        this.id = id;
    }

    // The type is derived from the file extension after the last dot.
    public final AttachedDocumentType getAttachedDocumentType() {
        String str = this.name;
        // A null name gives a null index here, and the method then falls through to DOCUMENT.
        Integer dotIndex = str != null ? str.lastIndexOf('.') : null;
        // A name with no dot gives -1 and so null here. A trailing dot, as in "report.", gives an
        // empty extension, which also ends in DOCUMENT.
        String substring = dotIndex != null && dotIndex != -1 ? str.substring(dotIndex + 1).toLowerCase() : null;
        if (substring != null) {
            // The match ignores case: "photo.jpg" and "photo.JPG" give IMAGE, but "photo.jpeg"
            // gives DOCUMENT.
            switch (substring) {
                case "jpg":
                case "png":
                    return AttachedDocumentType.IMAGE;
                case "zip":
                    return AttachedDocumentType.ARCHIVE;
            }
        }
        return AttachedDocumentType.DOCUMENT;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The name must be written before the id, because createFromParcel reads them back in this
        // order.
        parcel.writeString(this.name);
        parcel.writeString(this.id);
    }

    public static final class Creator implements Parcelable.Creator<AttachedDocument> {
        @Override
        public final AttachedDocument createFromParcel(Parcel parcel) {
            return new AttachedDocument(parcel.readString(), parcel.readString());
        }

        @Override
        public final AttachedDocument[] newArray(int i) {
            return new AttachedDocument[i];
        }
    }
}
