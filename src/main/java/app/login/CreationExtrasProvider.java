package app.login;

import ae.h_2;

import androidx.lifecycle.i_2;
import androidx.lifecycle.z0_2;

import ne.o_2;

import w3.p_2;

public final class CreationExtrasProvider extends o_2 implements me.a_2 {
    final me.a_2 extrasProducer;
    final h_2 owner;

    public CreationExtrasProvider(me.a_2 extrasProducer, h_2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    /**
     * A non-null result from the producer wins. Otherwise the owner's l0() is used if it is an
     * i_2, and otherwise b4.a_2.a_3.b. LoginFragment passes no producer.
     */
    @Override
    public final b4.a_2 invoke() {
        me.a_2 producer = this.extrasProducer;
        b4.a_2 extras;
        if (producer != null) {
            extras = (b4.a_2) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        z0_2 storeOwner = p_2.a(this.owner);
        i_2 factoryOwner = storeOwner instanceof i_2 ? (i_2) storeOwner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.l0();
        } else {
            extras = b4.a_2.a_3.b;
        }
        return extras;
    }
}
