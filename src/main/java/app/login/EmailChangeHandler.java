package app.login;

import ae.z_2;

import app.validation.ValidationResult;

import me.l_2;

import ne.k_2;
import kotlin.jvm.internal.Intrinsics;

final class EmailChangeHandler extends k_2 implements l_2 {
    EmailChangeHandler(Object obj) {
        // The name and descriptor strings identify the bound LoginViewModel method; keep them in
        // step with onEmailValueChange if it changes.
        super(1, obj, LoginViewModel.class, "onEmailValueChange", "onEmailValueChange(Lorg/evrania/android/presentation/views/checkabletextinput/ValidationResult;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ValidationResult) obj);
        return z_2.a;
    }

    public final void invoke(ValidationResult validationResult) {
        Intrinsics.checkNotNullParameter(validationResult, "p0");
        ((LoginViewModel) v).onEmailValueChange(validationResult);
    }
}
