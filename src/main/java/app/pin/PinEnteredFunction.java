/*
 * Binds a PinViewModel as PinScreen's pin-entered callback: invoking it calls onPinEntered on the
 * receiver and returns Unit; a new instance is built on each composition of the PIN content.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class PinEnteredFunction extends FunctionReference implements Function0 {
    PinEnteredFunction(Object receiver) {
        super(0, receiver, PinViewModel.class, "onPinEntered", "onPinEntered()V", 0);
    }

    @Override
    public Object invoke() {
        this.forwardPinEntered();
        return Unit.INSTANCE;
    }

    public final void forwardPinEntered() {
        ((PinViewModel) this.receiver).onPinEntered();
    }
}
