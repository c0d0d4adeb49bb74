/*
 * Binds a PinViewModel as the logout dialog's dismiss callback: invoking it calls hideError on the
 * receiver and returns Unit; PinFragment builds one on each composition that shows the dialog.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class HideLogoutDialogFunction extends FunctionReference implements Function0 {
    HideLogoutDialogFunction(Object receiver) {
        super(0, receiver, PinViewModel.class, "hideLogoutDialog", "hideLogoutDialog()V", 0);
    }

    @Override
    public Object invoke() {
        this.forwardHideLogoutDialog();
        return Unit.INSTANCE;
    }

    public final void forwardHideLogoutDialog() {
        ((PinViewModel) this.receiver).hideError();
    }
}
