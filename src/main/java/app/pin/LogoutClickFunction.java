/*
 * Binds a PinViewModel as the logout dialog's confirm callback: invoking it calls startPinFlow on
 * the receiver and returns Unit, so confirming in that dialog goes straight to startPinFlow.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class LogoutClickFunction extends FunctionReference implements Function0 {
    LogoutClickFunction(Object receiver) {
        super(0, receiver, PinViewModel.class, "onLogoutClick", "onLogoutClick()V", 0);
    }

    @Override
    public Object invoke() {
        this.forwardLogoutClick();
        return Unit.INSTANCE;
    }

    public final void forwardLogoutClick() {
        ((PinViewModel) this.receiver).startPinFlow();
    }
}
