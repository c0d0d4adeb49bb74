/*
 * Navigation key for the main screen that carries an optional starting tab and creates a new
 * MainFragment. It can be sent through a Parcel with a presence flag followed by the tab's enum
 * name, and CREATOR reads the same layout back. Two keys are equal when their start tabs are the
 * same constant or both null.
 */
package app.main;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

public final class MainScreenKey extends BaseNavigationKey {

    public static final Parcelable.Creator<MainScreenKey> CREATOR = new MainScreenKeyCreator();

    /**
     * Null means no start tab was requested.
     */
    private final MainTab startTab;

    public MainScreenKey(MainTab startTab) {
        this.startTab = startTab;
    }

    /**
     * When bit 1 of the mask is set, the given tab is dropped and null is used. For example, mask
     * 1 gives null and mask 0 keeps the tab.
     */
    public MainScreenKey(MainTab startTab, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : startTab);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected Fragment createFragment() {
        return new MainFragment();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MainScreenKey)) {
                return false;
            } else {
                MainScreenKey key = (MainScreenKey)other;
                if (this.startTab != key.startTab) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    public final MainTab getStartTab() {
        return this.startTab;
    }

    @Override
    public int hashCode() {
        MainTab tab = this.startTab;
        int result = tab == null ? 0 : tab.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MainScreenKey(startTab=" + this.startTab + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes 0 for no tab, or 1 followed by the enum name. createFromParcel must read these in
        // the same order.
        if (this.startTab == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.startTab.name());
        }

    }

    public static final class MainScreenKeyCreator implements Parcelable.Creator {
        @Override
        public final MainScreenKey createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf turns the stored name back into the constant. A name that is not one of the
            // constants throws IllegalArgumentException.
            return new MainScreenKey(parcel.readInt() == 0 ? null : MainTab.valueOf(parcel.readString()));
        }

        @Override
        public final MainScreenKey[] newArray(int size) {
            return new MainScreenKey[size];
        }
    }

}
