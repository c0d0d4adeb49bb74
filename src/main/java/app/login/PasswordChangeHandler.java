/*
 * Bound reference to a LoginViewModel that forwards each new password ValidationResult to
 * updatePassword. The Object overload casts its argument, so any other type throws
 * ClassCastException.
 */
package app.login;

import kotlin.Unit;

import app.validation.ValidationResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PasswordChangeHandler extends FunctionReferenceImpl implements Function1 {
    PasswordChangeHandler(Object obj) {
        super(1, obj, LoginViewModel.class, "onPasswordValueChange", "onPasswordValueChange(Lorg/evrania/android/presentation/views/checkabletextinput/ValidationResult;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ValidationResult) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ValidationResult validationResult) {
        // Null is rejected before the view model sees it.
        Intrinsics.checkNotNullParameter(validationResult, "p0");
        ((LoginViewModel) receiver).updatePassword(validationResult);
    }
}
