/*
 * Bound reference to the LoginViewModel passed in. Each invoke calls onDebugButtonClick on it
 * through forward and returns Unit.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class DebugButtonHandler extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    DebugButtonHandler(Object obj) {
        super(0, obj, LoginViewModel.class, "onDebugButtonClick", "onDebugButtonClick()V", 0);
    }

    @Override
    public Object invoke() {
        forward();
        return Unit.INSTANCE;
    }

    public final void forward() {
        ((LoginViewModel) receiver).onDebugButtonClick();
    }
}
