/*
 * Navigation key for the onboarding screen that carries one int and can be parcelled. That int is
 * the only state: it is the whole parcel content, the basis of equals and the hash code itself, so
 * two keys with the same value are interchangeable.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class OnboardingKey extends BaseNavigationKey {
    public static final Parcelable.Creator<OnboardingKey> CREATOR = new Creator();
    private final int placeholder;

    public static final class Creator implements Parcelable.Creator<OnboardingKey> {
        @Override
        public final OnboardingKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the single int written by writeToParcel, so the two methods must stay in step.
            return new OnboardingKey(parcel.readInt());
        }

        @Override
        public final OnboardingKey[] newArray(int size) {
            return new OnboardingKey[size];
        }
    }

    public OnboardingKey(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        // Each call builds a fresh OnboardingFragment.
        return new OnboardingFragment();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingKey)) {
            return false;
        }
        return this.placeholder == ((OnboardingKey) obj).placeholder;
    }

    @Override
    public int hashCode() {
        return this.placeholder;
    }

    @Override
    public String toString() {
        return "OnboardingKey(placeholder=" + this.placeholder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.placeholder);
    }

    public OnboardingKey(int placeholder, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces the argument with 0: (7, 1, null) gives placeholder 0, while (7,
        // 0, null) gives 7.
        this((mask & 1) != 0 ? 0 : placeholder);
    }
}
