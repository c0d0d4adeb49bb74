package app.login;

import ae.z_2;

import app.validation.ValidationResult;

import me.l_2;

import ne.k_2;
import kotlin.jvm.internal.Intrinsics;

final class PasswordChangeHandler extends k_2 implements l_2 {
    PasswordChangeHandler(Object obj) {
        // The name and descriptor strings identify the bound LoginViewModel method; keep them in
        // step with onPasswordValueChange if it changes.
        super(1, obj, LoginViewModel.class, "onPasswordValueChange", "onPasswordValueChange(Lorg/evrania/android/presentation/views/checkabletextinput/ValidationResult;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ValidationResult) obj);
        return z_2.a;
    }

    public final void invoke(ValidationResult validationResult) {
        Intrinsics.checkNotNullParameter(validationResult, "p0");
        ((LoginViewModel) v).onPasswordValueChange(validationResult);
    }
}
