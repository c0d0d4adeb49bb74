/*
 * Navigation key that opens a CreateTaskFragment. Its only state is the int placeholder, which is
 * written to the parcel, compared in equals and used as the hash code, so two keys with the same
 * value are equal.
 */
package createtask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import navigation.BaseNavigationKey;

public final class CreateTaskKey extends BaseNavigationKey {
    private final int placeholder;
    public static final Parcelable.Creator<CreateTaskKey> CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one int, which Creator.createFromParcel reads back in the same order.
        out.writeInt(this.placeholder);
    }

    @Override
    protected Fragment createFragment() {
        return new CreateTaskFragment();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateTaskKey)) {
            return false;
        }
        CreateTaskKey key = (CreateTaskKey) other;
        return this.placeholder == key.placeholder;
    }

    @Override
    public int hashCode() {
        // The hash is the value itself, consistent with equals, which compares only this field.
        return this.placeholder;
    }

    @Override
    public String toString() {
        return "CreateTaskKey(placeholder=" + this.placeholder + ")";
    }

    public CreateTaskKey(int placeholder) {
        this.placeholder = placeholder;
    }

    // Kotlin default-argument constructor: bit 0 of the mask selects the default placeholder.
    public CreateTaskKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final CreateTaskKey createFromParcel(Parcel parcel) {
            // Reads the single int written by writeToParcel.
            return new CreateTaskKey(parcel.readInt());
        }

        @Override
        public final CreateTaskKey[] newArray(int size) {
            return new CreateTaskKey[size];
        }
    }
}
