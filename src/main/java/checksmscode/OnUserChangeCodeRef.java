/*
 * Bound function reference: invoking it as a Function0 calls onUserChangeCode on the view model
 * passed to the constructor and returns Unit.
 */
package checksmscode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnUserChangeCodeRef extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        onUserChangeCode2();
        return Unit.INSTANCE;
    }

    OnUserChangeCodeRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onUserChangeCode", "onUserChangeCode()V", 0);
    }

    public final void onUserChangeCode2() {
        ((CheckSmsCodeViewModel) this.receiver).onUserChangeCode();
    }
}
