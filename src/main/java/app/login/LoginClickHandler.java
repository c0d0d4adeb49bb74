package app.login;

import ae.z_2;

import ne.k_2;

/**
 * Zero-argument callback that forwards to onLoginClick on the bound LoginViewModel.
 */
final class LoginClickHandler extends k_2 implements me.a_2 {
    LoginClickHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onLoginClick", "onLoginClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return z_2.a;
    }

    public final void forward() {
        ((LoginViewModel) v).onLoginClick();
    }
}
