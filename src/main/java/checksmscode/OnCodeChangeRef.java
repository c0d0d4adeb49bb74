/*
 * Bound function reference that forwards a code string to onCodeChange on the receiving view model
 * and returns Unit.
 */
package checksmscode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnCodeChangeRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object obj) {
        onCodeChange2((String) obj);
        return Unit.INSTANCE;
    }

    OnCodeChangeRef(Object obj) {
        super(1, obj, CheckSmsCodeViewModel.class, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0);
    }

    public final void onCodeChange2(String str) {
        // Rejects a null argument before it reaches the view model; the generic invoke has already
        // cast it to String.
        Intrinsics.checkNotNullParameter(str, "p0");
        ((CheckSmsCodeViewModel) this.receiver).onCodeChange(str);
    }
}
