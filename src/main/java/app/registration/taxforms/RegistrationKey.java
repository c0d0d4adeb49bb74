/*
 * Navigation key that carries a confirmed phone number to the registration form and opens a new
 * RegistrationFragment. The phone is its only state: it alone decides equality, the hash and the
 * text form, and it is written to a parcel as a single string that the nested creator reads back.
 */
package app.registration.taxforms;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

/**
 * Navigation key that carries the confirmed phone number to the registration form. Two keys are equal exactly
 * when their phone strings are equal.
 */
public final class RegistrationKey extends BaseNavigationKey {
    /**
     * Android finds this static field to rebuild keys from a parcel, so the creator must read
     * exactly what writeToParcel writes.
     */
    public static final Parcelable.Creator<RegistrationKey> CREATOR = new RegistrationKeyCreator();
    private final String phone;

    /**
     * A null phone throws here, which is why hashCode can call phone.hashCode() without a check.
     */
    public RegistrationKey(String str) {
        Intrinsics.checkNotNullParameter(str, "phone");
        this.phone = str;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return new RegistrationFragment();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, ((RegistrationKey) obj).phone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only phone, like equals, so equal keys give equal hashes.
        return this.phone.hashCode();
    }

    @Override
    public String toString() {
        return "RegistrationKey(phone=" + this.phone + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.phone);
    }

    public static final class RegistrationKeyCreator implements Parcelable.Creator {
        @Override
        public final RegistrationKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A parcel holding a null string fails the constructor's null check.
            return new RegistrationKey(parcel.readString());
        }

        @Override
        public final RegistrationKey[] newArray(int i) {
            return new RegistrationKey[i];
        }
    }
}
