/*
 * Navigation key that builds a DebugFragment when the navigator needs one. It carries a single
 * int, placeholder, which is written to and read back from a Parcel and is the only value used for
 * equality, hashing and toString. Every constructor ends in the one-argument form.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class DebugKey extends BaseNavigationKey {
    /**
     * Rebuilds keys from a Parcel by reading the one int that writeToParcel writes.
     */
    public static final Parcelable.Creator<DebugKey> CREATOR = new Creator();

    @Override
    protected Fragment createFragment() {
        return new DebugFragment();
    }

    public DebugKey() {
        // The no-argument key uses placeholder 0.
        this(0);
    }

    public DebugKey(int placeholder) {
        super();
        this.placeholder = placeholder;
    }

    private final int placeholder;

    // Default-argument constructor: bit 0 of the mask selects the default placeholder.
    public DebugKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The Parcel layout is this single int; createFromParcel must read it in the same order.
        out.writeInt(this.placeholder);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DebugKey) {
                DebugKey key = (DebugKey)other;

                // Two distinct DebugKey objects are equal when their placeholders match.
                return this.placeholder == key.placeholder;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Equal keys share a placeholder, so they also share this hash.
        return this.placeholder;
    }

    public String toString() {
        return "DebugKey(placeholder=" + this.placeholder + ')';
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final DebugKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DebugKey(parcel.readInt());
        }

        @Override
        public final DebugKey[] newArray(int size) {
            return new DebugKey[size];
        }
    }
}
