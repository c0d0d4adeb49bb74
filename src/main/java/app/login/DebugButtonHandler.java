package app.login;

import ae.z_2;

import ne.k_2;

/**
 * Zero-argument callback that forwards to onDebugButtonClick on the bound LoginViewModel.
 */
final class DebugButtonHandler extends k_2 implements me.a_2 {
    DebugButtonHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onDebugButtonClick", "onDebugButtonClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return z_2.a;
    }

    public final void forward() {
        ((LoginViewModel) v).onDebugButtonClick();
    }
}
