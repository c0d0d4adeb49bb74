/*
 * Navigation key for the phone registration screen: it builds a new PhoneRegistrationFragment on
 * each createFragment call and can be written to and read back from a Parcel. Its only state is
 * the placeholder int, which alone decides equality, the hash and the string form.
 */
package app.registration.smsresend;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class PhoneRegistrationKey extends BaseNavigationKey {

    public static final Parcelable.Creator<PhoneRegistrationKey> CREATOR = new Creator();
    private final int placeholder;

    public PhoneRegistrationKey(int i) {
        this.placeholder = i;
    }

    // Kotlin default-argument constructor: placeholder defaults to 0.
    public PhoneRegistrationKey(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask set means the caller left out the argument, so (7, 1, null) gives
        // placeholder 0, while (7, 0, null) keeps 7.
        this((i2 & 1) != 0 ? 0 : i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return new PhoneRegistrationFragment();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes just the one int; createFromParcel must read the same fields in the same order.
        out.writeInt(this.placeholder);
    }

    public static final class Creator implements Parcelable.Creator<PhoneRegistrationKey> {
        @Override
        public PhoneRegistrationKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PhoneRegistrationKey(parcel.readInt());
        }

        @Override
        public PhoneRegistrationKey[] newArray(int size) {
            return new PhoneRegistrationKey[size];
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneRegistrationKey)) {
            return false;
        }
        PhoneRegistrationKey phoneRegistrationKey = (PhoneRegistrationKey) other;
        return this.placeholder == phoneRegistrationKey.placeholder;
    }

    public int hashCode() {
        // Uses placeholder as the hash, so keys that are equal by equals also hash alike.
        return this.placeholder;
    }

    public String toString() {
        return "PhoneRegistrationKey(placeholder=" + this.placeholder + ")";
    }
}
