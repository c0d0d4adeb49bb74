/*
 * Turns a restore click into a call to submitEmail on the bound EmailLoginViewModel. The fragment
 * passes it to the screen as the restore action.
 */
package app.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RestoreClickFunction extends FunctionReferenceImpl implements Function0 {
    RestoreClickFunction(Object receiver) {
        super(0, receiver, EmailLoginViewModel.class, "onRestoreClick", "onRestoreClick()V", 0);
    }

    @Override
    public Unit invoke() {
        handleRestoreClick();
        return Unit.INSTANCE;
    }

    public final void handleRestoreClick() {
        ((EmailLoginViewModel) receiver).submitEmail();
    }
}
