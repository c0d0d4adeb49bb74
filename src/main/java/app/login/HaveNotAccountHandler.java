/*
 * Bound reference to a LoginViewModel. Each invoke calls phoneRegistration on it through forward
 * and returns Unit.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class HaveNotAccountHandler extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    HaveNotAccountHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onHaveNotAccountClick", "onHaveNotAccountClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        ((LoginViewModel) receiver).phoneRegistration();
    }
}
