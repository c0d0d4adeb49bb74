/*
 * Bound reference to a LoginViewModel. Each invoke calls authorize on it through forward and
 * returns Unit.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class LoginClickHandler extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    LoginClickHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onLoginClick", "onLoginClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        ((LoginViewModel) receiver).authorize();
    }
}
