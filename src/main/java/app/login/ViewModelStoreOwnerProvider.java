package app.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 ownerProducer;

    public ViewModelStoreOwnerProvider(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
