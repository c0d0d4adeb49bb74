/*
 * Navigation key for the password restore screen. It carries one email string, creates a new
 * PasswordRestoreFragment when the screen is opened, and can be written to and read from a Parcel.
 * Equality and hashing depend only on the email, so two keys with the same address compare equal.
 */
package app.login2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class PasswordRestoreKey extends BaseNavigationKey {
    /**
     * May be null, because readString in the creator can return null. equals, hashCode and
     * toString all accept a null email.
     */
    private final String email;
    public static final Parcelable.Creator<PasswordRestoreKey> CREATOR = new PasswordRestoreKeyCreator();

    public PasswordRestoreKey(String email) {
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return new PasswordRestoreFragment();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the email is written, so createFromParcel rebuilds an equal key by reading that one
        // string back.
        out.writeString(this.email);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordRestoreKey)) {
            return false;
        }
        PasswordRestoreKey that = (PasswordRestoreKey) other;
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.email;
        // A null email hashes to 0, which matches equals treating two null emails as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        return "PasswordRestoreKey(email=" + this.email + ")";
    }

    public static final class PasswordRestoreKeyCreator implements Parcelable.Creator<PasswordRestoreKey> {
        @Override
        public final PasswordRestoreKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PasswordRestoreKey(parcel.readString());
        }

        @Override
        public final PasswordRestoreKey[] newArray(int size) {
            return new PasswordRestoreKey[size];
        }
    }
}
