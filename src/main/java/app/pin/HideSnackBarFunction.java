/*
 * Binds a PinViewModel as PinScreen's alert-hide callback: invoking it calls hideAlertMessage on
 * the receiver and returns Unit; PinFragment builds a fresh one on each composition.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class HideSnackBarFunction extends FunctionReference implements Function0 {
    HideSnackBarFunction(Object receiver) {
        super(0, receiver, PinViewModel.class, "hideSnackBar", "hideSnackBar()V", 0);
    }

    @Override
    public Object invoke() {
        this.forwardHideSnackBar();
        return Unit.INSTANCE;
    }

    public final void forwardHideSnackBar() {
        ((PinViewModel) this.receiver).hideAlertMessage();
    }
}
