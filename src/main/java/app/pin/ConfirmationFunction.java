/*
 * Wraps a PinViewModel as a no-argument Kotlin function: invoking it calls
 * onConfirmationPinEntered on the bound receiver and returns Unit, so the Compose screen can take
 * it as a plain callback.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class ConfirmationFunction extends FunctionReference implements Function0 {
    ConfirmationFunction(Object receiver) {
        super(0, receiver, PinViewModel.class, "onConfirmationPinEntered", "onConfirmationPinEntered()V", 0);
    }

    @Override
    public Object invoke() {
        this.forwardConfirmationPinEntered();
        return Unit.INSTANCE;
    }

    public final void forwardConfirmationPinEntered() {
        ((PinViewModel) this.receiver).onConfirmationPinEntered();
    }
}
