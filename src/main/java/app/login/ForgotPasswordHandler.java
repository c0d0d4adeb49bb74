/*
 * Bound reference to a LoginViewModel. Each invoke calls onRestorePassword on it through forward
 * and returns Unit.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ForgotPasswordHandler extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    ForgotPasswordHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onForgetPasswordClick", "onForgetPasswordClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        ((LoginViewModel) receiver).onRestorePassword();
    }
}
