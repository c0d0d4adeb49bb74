/*
 * Bound function reference: invoking it as a Function0 calls onResendCodeClick on the view model
 * passed to the constructor and returns Unit.
 */
package checksmscode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnResendCodeClickRef extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        onResendCodeClick2();
        return Unit.INSTANCE;
    }

    OnResendCodeClickRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onResendCodeClick", "onResendCodeClick()V", 0);
    }

    public final void onResendCodeClick2() {
        ((CheckSmsCodeViewModel) this.receiver).onResendCodeClick();
    }
}
