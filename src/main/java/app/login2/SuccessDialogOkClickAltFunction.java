/*
 * Calls resetCompleted on the bound EmailLoginViewModel. The fragment passes it as the success
 * dialog's second callback, so both dialog callbacks end in the same call.
 */
package app.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SuccessDialogOkClickAltFunction extends FunctionReferenceImpl implements Function0 {
    SuccessDialogOkClickAltFunction(Object receiver) {
        super(0, receiver, EmailLoginViewModel.class, "onSuccessDialogOkClick", "onSuccessDialogOkClick()V", 0);
    }

    @Override
    public Unit invoke() {
        handleSuccessDialogOkClick();
        return Unit.INSTANCE;
    }

    public final void handleSuccessDialogOkClick() {
        ((EmailLoginViewModel) receiver).resetCompleted();
    }
}
