/*
 * Adapts an owner producer into a function returning a ViewModelStoreOwner by invoking it and
 * casting the result. The fragment wraps it in a NONE-mode Lazy, so it runs on first access
 * without locking.
 */
package checksmscode;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public OwnerStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
