/*
 * Navigation key for the PIN screen that carries a PIN operation mode and an optional callback,
 * and creates a PinFragment when navigated to. Equality and hashing cover both fields, so two keys
 * with the same mode but different callback objects are distinct. In a Parcel the key is stored as
 * the mode's enum name followed by the callback as a Serializable, and PinKeyCreator reads them
 * back in that order.
 */
package app.pin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.BaseNavigationKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pin.PinOperation;

public final class PinKey extends BaseNavigationKey {
    @NotNull
    private final PinOperation pinMode;
    @Nullable
    private final Function0 resultCallback;

    @Override
    protected Fragment createFragment() {
        return new PinFragment();
    }

    @NotNull
    public final PinOperation getPinMode() {
        return this.pinMode;
    }

    @Nullable
    public final Function0 getResultCallback() {
        return this.resultCallback;
    }

    public PinKey(@NotNull PinOperation pinMode,
                  @Nullable Function0 resultCallback) {
        super();
        Intrinsics.checkNotNullParameter(pinMode, "pinMode");
        this.pinMode = pinMode;
        this.resultCallback = resultCallback;
    }

    public PinKey(@NotNull PinOperation pinMode) {
        this(pinMode, null);
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, resultCallback is replaced by null. For
     * example, mask 2 behaves like PinKey(pinMode) whatever callback is passed.
     */
    public PinKey(PinOperation pinMode, Function0 resultCallback, int mask, DefaultConstructorMarker marker) {
        this(pinMode, (mask & 2) != 0 ? null : resultCallback);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PinKey)) {
            return false;
        } else {
            PinKey that = (PinKey) other;
            // Enum constants are singletons, so comparing the modes by reference is enough.
            if (this.pinMode != that.pinMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.resultCallback, that.resultCallback)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.pinMode.hashCode();
        Function0 callback = this.resultCallback;
        // Example: a mode hashing to 5 with no callback gives 5 * 31 + 0 = 155.
        return result * 31 + (callback == null ? 0 : callback.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "PinKey(pinMode=" + this.pinMode + ", resultCallback=" + this.resultCallback + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order matters: createFromParcel reads the name string first and then the
        // serializable.
        out.writeString(this.pinMode.name());
        // A non-null callback that is not Serializable makes this cast throw ClassCastException;
        // null passes the cast and reads back as null.
        out.writeSerializable((Serializable) this.resultCallback);
    }

    @NotNull
    public static final Parcelable.Creator<PinKey> CREATOR = new PinKeyCreator();

    public static final class PinKeyCreator implements Parcelable.Creator<PinKey> {
        @NotNull
        @Override
        public final PinKey createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PinKey(PinOperation.valueOf(parcel.readString()), (Function0) parcel.readSerializable());
        }

        @NotNull
        @Override
        public final PinKey[] newArray(int size) {
            return new PinKey[size];
        }
    }
}
