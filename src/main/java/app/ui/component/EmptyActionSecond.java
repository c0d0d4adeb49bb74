package app.ui.component;

import ae.z_2;

import ne.o_2;

/**
 * Shared no-op that Dialog substitutes when its onConfirm argument is defaulted.
 */
final class EmptyActionSecond extends o_2 implements me.a_2 {
    public static final EmptyActionSecond INSTANCE = new EmptyActionSecond();

    EmptyActionSecond() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return z_2.a;
    }
}
