/*
 * A navigation key that opens DiffUtilsTestFragment and carries one int, placeholder. That int is
 * the key's whole parcel, its equality and its hash. Parcelable support lets the key be written to
 * a Parcel and rebuilt through CREATOR.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import navigation.BaseNavigationKey;

/**
 * Navigation key of the DiffUtil test screen, opened from the debug screen. placeholder is its
 * only state.
 */
public final class TaxFormValidationHelper extends BaseNavigationKey {
    /**
     * Parcelable requires this static CREATOR field; Android looks it up by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<TaxFormValidationHelper> CREATOR = new Creator();

    private final int placeholder;

    public TaxFormValidationHelper(int placeholder) {
        this.placeholder = placeholder;
    }

    // Default-argument constructor: bit 0 of the mask selects the default placeholder 0.
    public TaxFormValidationHelper(int placeholder, int mask, DefaultConstructorMarker marker) {
        // For example, (7, 1, null) yields placeholder 0 and (7, 0, null) yields 7.
        this((mask & 1) != 0 ? 0 : placeholder);
    }

    @Override
    protected Fragment createFragment() {
        return new DiffUtilsTestFragment();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the one int that createFromParcel reads back; any new field must be written and
        // read in the same order.
        out.writeInt(placeholder);
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || other instanceof TaxFormValidationHelper && placeholder == ((TaxFormValidationHelper) other).placeholder;
    }

    @Override
    public int hashCode() {
        // Equal keys have equal placeholders, so this hash stays consistent with equals.
        return placeholder;
    }

    @Override
    public String toString() {
        return "TaxFormValidationHelper(placeholder=" + placeholder + ')';
    }

    public static final class Creator implements Parcelable.Creator<TaxFormValidationHelper> {
        @Override
        public TaxFormValidationHelper createFromParcel(Parcel parcel) {
            return new TaxFormValidationHelper(parcel.readInt());
        }

        @Override
        public TaxFormValidationHelper[] newArray(int size) {
            return new TaxFormValidationHelper[size];
        }
    }
}
