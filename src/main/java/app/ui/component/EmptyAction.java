package app.ui.component;

import ae.z_2;

import ne.o_2;

/**
 * Shared no-op used when Dialog's onDismissRequest is defaulted.
 */
final class EmptyAction extends o_2 implements me.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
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
