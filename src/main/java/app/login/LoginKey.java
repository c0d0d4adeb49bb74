/*
 * Navigation key for the login screen that carries a single int and builds a new LoginFragment on
 * request. It is Parcelable through CREATOR, writing and reading that one int in the same order.
 * equals, hashCode and toString depend on that int alone.
 */
package app.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import navigation.BaseNavigationKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginKey extends BaseNavigationKey {
    public static final Parcelable.Creator<LoginKey> CREATOR = new Creator();
    /**
     * Read only by equals, hashCode, toString and writeToParcel.
     */
    private final int placeholder;

    public static final class Creator implements Parcelable.Creator<LoginKey> {
        @Override
        public final LoginKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LoginKey(parcel.readInt());
        }

        @Override
        public final LoginKey[] newArray(int size) {
            return new LoginKey[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        // Each call returns a fresh fragment.
        return new LoginFragment();
    }

    public LoginKey(int placeholder) {
        this.placeholder = placeholder;
    }

    public LoginKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask selects the default of 0. LoginKey(5, 1, null) has placeholder 0, while
        // LoginKey(5, 0, null) has 5.
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginKey)) {
            return false;
        }
        return this.placeholder == ((LoginKey) obj).placeholder;
    }

    @Override
    public int hashCode() {
        return this.placeholder;
    }

    @Override
    public String toString() {
        return "LoginKey(placeholder=" + this.placeholder + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.placeholder);
    }
}
