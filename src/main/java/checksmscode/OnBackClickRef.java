/*
 * Kotlin function reference bound to a CheckSmsCodeViewModel: invoking it calls onBackClick on the
 * receiver given to the constructor and returns Unit, so the screen can hold it as a plain
 * Function0.
 */
package checksmscode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnBackClickRef extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        onBackClick2();
        return Unit.INSTANCE;
    }

    OnBackClickRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onBackClick", "onBackClick()V", 0);
    }

    public final void onBackClick2() {
        ((CheckSmsCodeViewModel) this.receiver).onBackClick();
    }
}
