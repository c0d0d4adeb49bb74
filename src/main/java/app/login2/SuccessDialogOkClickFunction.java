/*
 * Calls resetCompleted on the bound EmailLoginViewModel. The fragment passes it as the success
 * dialog's first callback, beside SuccessDialogOkClickAltFunction, which makes the same call.
 */
package app.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SuccessDialogOkClickFunction extends FunctionReferenceImpl implements Function0 {
    SuccessDialogOkClickFunction(Object receiver) {
        super(0, receiver, EmailLoginViewModel.class, "onSuccessDialogOkClick", "onSuccessDialogOkClick()V", 0);
    }

    @Override
    public Unit invoke() {
        handleSuccessDialogOk();
        return Unit.INSTANCE;
    }

    public final void handleSuccessDialogOk() {
        ((EmailLoginViewModel) receiver).resetCompleted();
    }
}
