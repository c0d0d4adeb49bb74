/*
 * Turns a back click into a call to goBack on the bound EmailLoginViewModel, and the fragment
 * passes it to the screen as the back action.
 */
package app.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BackClickFunction extends FunctionReferenceImpl implements Function0 {
    BackClickFunction(Object receiver) {
        super(0, receiver, EmailLoginViewModel.class, "onBackClick", "onBackClick()V", 0);
    }

    @Override
    public Unit invoke() {
        handleBackClick();
        return Unit.INSTANCE;
    }

    public final void handleBackClick() {
        ((EmailLoginViewModel) receiver).goBack();
    }
}
