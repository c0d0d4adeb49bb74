/*
 * Forwards each ValidationResult from the email input to setEmail on the bound
 * EmailLoginViewModel. The fragment passes it to the screen as the email change callback.
 */
package app.login2;

import app.validation.ValidationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class EmailChangeFunction extends FunctionReferenceImpl implements Function1 {
    EmailChangeFunction(Object receiver) {
        super(1, receiver, EmailLoginViewModel.class, "onEmailValueChange", "onEmailValueChange(Lorg/evrania/android/presentation/views/checkabletextinput/ValidationResult;)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        // The cast throws ClassCastException if the argument is not a ValidationResult.
        handleEmailValueChange((ValidationResult) p1);
        return Unit.INSTANCE;
    }

    public final void handleEmailValueChange(ValidationResult p0) {
        // A null value throws here and never reaches the view model.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((EmailLoginViewModel) receiver).setEmail(p0);
    }
}
