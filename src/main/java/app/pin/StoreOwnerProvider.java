/*
 * Wraps another no-argument function and casts its result to ViewModelStoreOwner; in PinFragment
 * it wraps FragmentProvider, so the owner is the fragment itself.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 p;

    public StoreOwnerProvider(Function0 p) {
        super(0);

        this.p = p;
    }

    @NotNull
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.p.invoke();
    }
}
