package app.login;

import androidx.lifecycle.z0_2;

import ne.o_2;

public final class ViewModelStoreOwnerProvider extends o_2 implements me.a_2 {
    final me.a_2 ownerProducer;

    public ViewModelStoreOwnerProvider(me.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final z0_2 invoke() {
        // The producer's result must be a z0_2, or the cast throws ClassCastException.
        return (z0_2) this.ownerProducer.invoke();
    }
}
