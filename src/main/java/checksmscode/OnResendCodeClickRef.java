package checksmscode;

import ae.Unit;

import me.Function0;

import ne.k_2;

/**
 * Bound reference to onResendCodeClick on the view model given at construction. It always returns
 * Unit.
 */
final class OnResendCodeClickRef extends k_2 implements Function0 {
    @Override
    public Object invoke() {
        onResendCodeClick2();
        return Unit.a;
    }

    OnResendCodeClickRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onResendCodeClick", "onResendCodeClick()V", 0);
    }

    public final void onResendCodeClick2() {
        ((CheckSmsCodeViewModel) this.v).onResendCodeClick();
    }
}
