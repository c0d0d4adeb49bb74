/*
 * Bound function reference that forwards a LegalForm to setupLegalForm on the
 * SelectLegalFormViewModel given as its receiver. The generic invoke casts the argument and
 * returns Unit.
 */
package legalform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.registration.LegalForm;

final class LegalFormSetupFunction extends FunctionReferenceImpl implements Function1 {
    LegalFormSetupFunction(Object receiver) {
        super(1, receiver, SelectLegalFormViewModel.class, "setupLegalForm", "setupLegalForm(Lorg/evrania/android/data/model/registration/LegalForm;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((LegalForm) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(LegalForm p0) {
        // A null form throws here, before the view model is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SelectLegalFormViewModel) this.receiver).setupLegalForm(p0);
    }
}
