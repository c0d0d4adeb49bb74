/*
 * Bound function reference that behaves exactly like RegistrationCompleteAction: each invoke calls
 * onRegistrationComplete on the SelectLegalFormViewModel receiver.
 */
package legalform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RegistrationCompleteCallback extends FunctionReferenceImpl implements Function0 {
    RegistrationCompleteCallback(Object receiver) {
        super(0, receiver, SelectLegalFormViewModel.class, "onRegistrationComplete", "onRegistrationComplete()V", 0);
    }

    @Override
    public Object invoke() {
        onRegistrationComplete();
        return Unit.INSTANCE;
    }

    public final void onRegistrationComplete() {
        ((SelectLegalFormViewModel) this.receiver).onRegistrationComplete();
    }
}
