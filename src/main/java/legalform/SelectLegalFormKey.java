/*
 * Navigation key that creates a SelectLegalFormFragment and can be written to and rebuilt from a
 * Parcel. Its only state is the int placeholder, which alone decides equality, hashing, toString
 * and parceling, so two keys with the same placeholder are interchangeable. CREATOR rebuilds a key
 * by reading back the single int that writeToParcel stores.
 */
package legalform;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class SelectLegalFormKey extends BaseNavigationKey {
    public static final Parcelable.Creator<SelectLegalFormKey> CREATOR = new SelectLegalFormKeyCreator();
    private final int placeholder;

    @Override
    public int hashCode() {
        return Integer.hashCode(this.placeholder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectLegalFormKey)) {
            return false;
        }
        // Only the placeholder is compared, so this stays consistent with hashCode: equal keys
        // always hash the same.
        if (this.placeholder != ((SelectLegalFormKey) other).placeholder) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SelectLegalFormKey(placeholder=" + this.placeholder + ")";
    }

    public SelectLegalFormKey(int placeholder2) {
        this.placeholder = placeholder2;
    }

    // Bit 0 of the mask selects the default placeholder value
    public SelectLegalFormKey(int placeholder2, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, SelectLegalFormKey(5, 1, null) gets placeholder 0, while
        // SelectLegalFormKey(5, 0, null) keeps 5.
        this((defaultsMask & 1) != 0 ? 0 : placeholder2);
    }

    @Override
    protected Fragment createFragment() {
        return new SelectLegalFormFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Exactly one int is written, and createFromParcel reads exactly one int back, so adding a
        // field means changing both in the same order.
        out.writeInt(this.placeholder);
    }

    public static final class SelectLegalFormKeyCreator implements Parcelable.Creator<SelectLegalFormKey> {
        @Override
        public final SelectLegalFormKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SelectLegalFormKey(parcel.readInt());
        }

        @Override
        public final SelectLegalFormKey[] newArray(int size) {
            return new SelectLegalFormKey[size];
        }
    }
}
