/*
 * Identifies the TormeTix screen in navigation and round-trips through a Parcel: writeToParcel
 * stores the single int and KeyCreator reads it back. Each createFragment call builds a new
 * TormeTixFragment.
 */
package tormetix;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

/**
 * Navigation key that opens TormeTixFragment. placeholder is its only state and drives
 * equality, hashing and the parcel.
 */
public final class TormeTixKey extends BaseNavigationKey {

  public static final Parcelable.Creator<TormeTixKey> CREATOR = new KeyCreator();
  private final int placeholder;

  public TormeTixKey(int placeholder) {
    this.placeholder = placeholder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  protected Fragment createFragment() {
    return (Fragment)(new TormeTixFragment());
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TormeTixKey)) {
      return false;
    }
    TormeTixKey key = (TormeTixKey) other;
    return placeholder == key.placeholder;
  }

  @Override
  public int hashCode() {
    // Returns the int itself, so keys that are equal by placeholder always share a hash.
    return placeholder;
  }

  @Override
  public String toString() {
    return "TormeTixKey(placeholder=" + placeholder + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeInt(placeholder);
  }

  public TormeTixKey(int placeholder, int mask, DefaultConstructorMarker marker) {
    // If bit 1 of mask is set, the given value is ignored and 0 is used. So (7, 1, null) yields
    // placeholder 0, while (7, 0, null) yields 7.
    this((mask & 1) != 0 ? 0 : placeholder);
  }

  public static final class KeyCreator implements Parcelable.Creator<TormeTixKey> {
    @Override
    public final TormeTixKey createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Must read exactly what writeToParcel wrote: one int.
      return new TormeTixKey(parcel.readInt());
    }

    @Override
    public final TormeTixKey[] newArray(int size) {
      return new TormeTixKey[size];
    }
  }
}
