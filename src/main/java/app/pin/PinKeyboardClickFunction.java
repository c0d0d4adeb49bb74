/*
 * Binds a PinViewModel as PinScreen's keyboard callback. The generic invoke casts its single
 * argument to PinKeyboardButton and forwards it to onKeyPressed, returning Unit.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.ui.keyboard.PinKeyboardButton;

final class PinKeyboardClickFunction extends FunctionReference implements Function1 {
    PinKeyboardClickFunction(Object receiver) {
        super(1, receiver, PinViewModel.class, "onPinKeyboardViewClick", "onPinKeyboardViewClick(Lorg/evrania/android/presentation/views/pinkeyboard/PinKeyboardButtonEnum;)V", 0);
    }

    @Override
    public Object invoke(Object button) {
        // An argument of any other type fails this cast with ClassCastException.
        this.forwardPinKeyboardClick((PinKeyboardButton) button);
        return Unit.INSTANCE;
    }

    public final void forwardPinKeyboardClick(@NotNull PinKeyboardButton p0) {
        // A null button fails here with Kotlin's null-parameter exception before the view model is
        // reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((PinViewModel) this.receiver).onKeyPressed(p0);
    }
}
