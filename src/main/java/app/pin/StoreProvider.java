/*
 * Returns the ViewModelStore of the owner held in a Lazy, reading the lazy only when invoked;
 * PinFragment shares one such lazy with ExtrasProvider, so both resolve the same owner.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StoreProvider extends Lambda implements Function0 {
    final Lazy o;

    public StoreProvider(Lazy o) {
        super(0);
        this.o = o;
    }

    @NotNull
    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.o.getValue()).getViewModelStore();
    }
}
