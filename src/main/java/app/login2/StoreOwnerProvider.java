/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner.
 * PasswordRestoreFragment feeds it a FragmentOwnerProvider, so the owner is the fragment itself,
 * and a non-owner result would throw ClassCastException.
 */
package app.login2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    private final Function0 $ownerProducer;

    public StoreOwnerProvider(Function0 receiver) {
        super(0);
        this.$ownerProducer = receiver;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
