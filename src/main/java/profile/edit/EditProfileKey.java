/*
 * Navigation key for the profile edit screen. It carries one int, placeholder, which alone decides
 * equality, the hash code and the string form, and it is the only value written to and read back
 * from a Parcel. createFragment turns the key into a new ProfileEditFragment.
 */
package profile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class EditProfileKey extends BaseNavigationKey {
    private final int placeholder;
    /**
     * Rebuilds keys by reading the single int that writeToParcel wrote, so the two must stay in
     * step.
     */
    public static final Parcelable.Creator<EditProfileKey> CREATOR = new EditProfileKey.EditProfileKeyCreator();

    public EditProfileKey() {
        this(0);
    }

    public EditProfileKey(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return new ProfileEditFragment();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditProfileKey)) {
            return false;
        } else {
            EditProfileKey otherKey = (EditProfileKey) other;
            return this.placeholder == otherKey.placeholder;
        }
    }

    /**
     * Consistent with equals, which compares only placeholder.
     */
    @Override
    public int hashCode() {
        return this.placeholder;
    }

    @Override
    public String toString() {
        return "EditProfileKey(placeholder=" + this.placeholder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.placeholder);
    }

    /**
     * If bit 0 of mask is set, the passed placeholder is ignored and 0 is used, which is the same
     * value the no-argument constructor gives.
     */
    public EditProfileKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    public static final class EditProfileKeyCreator implements Parcelable.Creator {
        @Override
        public final EditProfileKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new EditProfileKey(parcel.readInt());
        }

        @Override
        public final EditProfileKey[] newArray(int size) {
            return new EditProfileKey[size];
        }
    }
}
