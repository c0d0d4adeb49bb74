/*
 * Navigation key that always opens a new IntroFragment while carrying one int. That int is its
 * whole identity: it is written to and read from a Parcel as a single value, and it drives equals,
 * hashCode and toString.
 */
package app.intro;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class DifferentStarKey extends BaseNavigationKey {

    public static final Parcelable.Creator<DifferentStarKey> CREATOR = new Creator();
    private final int placeholder;

    public DifferentStarKey(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    protected Fragment createFragment() {
        return new IntroFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // Must stay in step with createFromParcel, which reads back exactly one int.
        dest.writeInt(this.placeholder);
    }

    public static final class Creator implements Parcelable.Creator {

        public final DifferentStarKey createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            return new DifferentStarKey(source.readInt());
        }

        public final DifferentStarKey[] newArray(int size) {
            return new DifferentStarKey[size];
        }
    }

    /**
     * Two keys are equal when both are of this type and hold the same placeholder; the same
     * instance short-circuits to true.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DifferentStarKey) {
                if (this.placeholder == ((DifferentStarKey) other).placeholder) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the int itself, which stays consistent with equals on the same field.
        return this.placeholder;
    }

    public String toString() {
        return "DifferentStarKey(placeholder=" + placeholder + ")";
    }

    // Default-argument constructor: bit 0 of the mask selects placeholder = 0
    public DifferentStarKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with placeholder 7 yields a key holding 0, while mask 0 keeps 7. The
        // marker argument is unused.
        this((mask & 1) != 0 ? 0 : placeholder);
    }
}
