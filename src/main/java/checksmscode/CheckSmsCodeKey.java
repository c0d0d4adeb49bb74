/*
 * Navigation key that carries the phone number for the SMS-code check. It creates a fresh
 * CheckSmsCodeFragment, is parcelled as that single string, and compares and hashes by phone
 * alone.
 */
package checksmscode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class CheckSmsCodeKey extends BaseNavigationKey {
    public static final Parcelable.Creator<CheckSmsCodeKey> CREATOR = new CheckSmsCodeKeyCreator();
    private final String phone;

    /**
     * A null phone throws from checkNotNullParameter; this also applies when createFromParcel
     * reads a null string back.
     */
    public CheckSmsCodeKey(String str) {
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
        return new CheckSmsCodeFragment();
    }

    /**
     * Two keys are equal exactly when their phone strings are equal; hashCode uses the same field
     * to keep the equals and hashCode contract.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckSmsCodeKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, ((CheckSmsCodeKey) obj).phone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public String toString() {
        return "CheckSmsCodeKey(phone=" + this.phone + ")";
    }

    /**
     * Writes only the phone; createFromParcel reads that one string back, so the write and read
     * order must stay matched if fields are added.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.phone);
    }

    public static final class CheckSmsCodeKeyCreator implements Parcelable.Creator {
        @Override
        public final CheckSmsCodeKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CheckSmsCodeKey(parcel.readString());
        }

        @Override
        public final CheckSmsCodeKey[] newArray(int i) {
            return new CheckSmsCodeKey[i];
        }
    }
}
