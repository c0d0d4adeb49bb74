package app.login;

import ae.h_2;

import androidx.lifecycle.y0_2;

import ne.o_2;

import w3.p_2;

public final class ViewModelStoreGetter extends o_2 implements me.a_2 {
    final h_2 owner;

    public ViewModelStoreGetter(h_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final y0_2 invoke() {
        // The owner is resolved on each call, never in the constructor.
        return p_2.a(this.owner).M0();
    }
}
