/*
 * Value object that pairs a list of access types with a list of products and compares, hashes and
 * prints by value. It is also Parcelable. writeToParcel and the creator share one layout: a count
 * and each access type name, then a count and each product name. Constants travel by name, so
 * renaming an enum constant makes older parcels unreadable.
 */
package app.setup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.Products;

public final class SetupDisplay implements Parcelable {
    public static final Creator<SetupDisplay> CREATOR = new SetupDisplayCreator();
    private final List<AccessType> accessRules;
    private final List<Products> products;

    public SetupDisplay(List<? extends AccessType> accessRules, List<? extends Products> products) {
        Intrinsics.checkNotNullParameter(accessRules, "accessRules");
        Intrinsics.checkNotNullParameter(products, "products");
        // Casts keep the caller's list objects instead of copies, so later changes to those lists
        // show through this instance.
        this.accessRules = (List<AccessType>) accessRules;
        this.products = (List<Products>) products;
    }

    public final List<Products> getProducts() {
        return this.products;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetupDisplay)) {
            return false;
        }
        SetupDisplay setupDisplay = (SetupDisplay) other;
        if (!Intrinsics.areEqual(this.accessRules, setupDisplay.accessRules)) {
            return false;
        }
        if (Intrinsics.areEqual(this.products, setupDisplay.products)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines both list hashes as accessRules hash times 31 plus products hash, matching
        // equals on both lists.
        return (this.accessRules.hashCode() * 31) + this.products.hashCode();
    }

    public String toString() {
        return "SetupDisplay(accessRules=" + this.accessRules + ", products=" + this.products + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<AccessType> list = this.accessRules;
        // The size goes first so the creator knows how many names to read; the order of writes
        // must match createFromParcel exactly.
        out.writeInt(list.size());
        for (AccessType item : list) {
            out.writeString(item.name());
        }
        List<Products> list2 = this.products;
        out.writeInt(list2.size());
        for (Products item2 : list2) {
            out.writeString(item2.name());
        }
    }

    public static final class SetupDisplayCreator implements Creator<SetupDisplay> {
        public final SetupDisplay createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int n = parcel.readInt();
            ArrayList<AccessType> accessType = new ArrayList<AccessType>(n);
            for (int i = 0; i != n; ++i) {
                // valueOf throws IllegalArgumentException when a stored name matches no current
                // constant.
                accessType.add(AccessType.valueOf(parcel.readString()));
            }
            // Products are read only after all access types, in the same order writeToParcel used.
            n = parcel.readInt();
            ArrayList<Products> products = new ArrayList<Products>(n);
            for (int i = 0; i != n; ++i) {
                products.add(Products.valueOf(parcel.readString()));
            }
            return new SetupDisplay(accessType, products);
        }

        /**
         * Array factory that Parcelable.Creator requires.
         */
        public final SetupDisplay[] newArray(int n) {
            return new SetupDisplay[n];
        }
    }
}
