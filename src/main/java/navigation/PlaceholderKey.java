/*
 * Parcelable navigation key holding one int, which opens a PlaceholderDestination. Keys with the
 * same int are equal and hash the same. The int is the only value written to and read from the
 * parcel, so a key rebuilt from saved state equals the original.
 */
package navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderKey extends BaseNavigationKey {
    public static final Parcelable.Creator<PlaceholderKey> CREATOR = new PlaceholderKeyCreator();
    private final int placeholder;

    public PlaceholderKey(int placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Bit 1 of mask means the argument was omitted, and 0 is used in its place. Example: mask 1
     * with 7 gives placeholder 0, while mask 0 keeps 7.
     */
    public PlaceholderKey(int placeholder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.placeholder);
    }

    @Override
    protected Fragment createFragment() {
        return new PlaceholderDestination();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlaceholderKey) && this.placeholder == ((PlaceholderKey) obj).placeholder;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which matches equals comparing only that field.
        return this.placeholder;
    }

    @Override
    public String toString() {
        // This string is also the key's name and description through BaseNavigationKey, so
        // changing its format changes both.
        return "PlaceholderKey(placeholder=" + this.placeholder + ")";
    }

    public static final class PlaceholderKeyCreator implements Parcelable.Creator {
        @Override
        public final PlaceholderKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlaceholderKey(parcel.readInt());
        }

        @Override
        public final PlaceholderKey[] newArray(int size) {
            return new PlaceholderKey[size];
        }
    }
}
