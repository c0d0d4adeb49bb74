/*
 * Navigation key that opens the company screen and can be saved and restored as a Parcelable.
 * Equality, hash and parcel contents all rest on the single int field, so two keys made with the
 * default constructor are equal and both hash to 0.
 */
package company;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class CompanyKey extends BaseNavigationKey {

    private final int placeholder;

    public CompanyKey() {
        // The no-argument form always uses 0.
        this(0);
    }

    public CompanyKey(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each call builds a new CompanyFragment; the key itself carries no arguments into it.
     */
    @Override
    protected Fragment createFragment() {
        return new CompanyFragment();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompanyKey)) {
            return false;
        }
        CompanyKey other = (CompanyKey) o;
        return placeholder == other.placeholder;
    }

    @Override
    public int hashCode() {
        return placeholder;
    }

    @Override
    public String toString() {
        return "CompanyKey(placeholder=" + placeholder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes exactly one int, and createFromParcel must read it back in the same order.
        out.writeInt(placeholder);
    }

    // Constructor taking a default-value mask: bit 0 set means placeholder defaults to 0
    public CompanyKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    public static final Parcelable.Creator<CompanyKey> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CompanyKey> {
        @Override
        public CompanyKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Rebuilds the key from the one int written by writeToParcel.
            return new CompanyKey(parcel.readInt());
        }

        @Override
        public CompanyKey[] newArray(int size) {
            return new CompanyKey[size];
        }
    }

}
