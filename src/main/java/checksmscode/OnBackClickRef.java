package checksmscode;

import ae.Unit;

import me.Function0;

import ne.k_2;

/**
 * Bound reference to onBackClick on the view model given at construction. It returns Unit.
 */
final class OnBackClickRef extends k_2 implements Function0 {
    @Override
    public Object invoke() {
        onBackClick2();
        return Unit.a;
    }

    OnBackClickRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onBackClick", "onBackClick()V", 0);
    }

    public final void onBackClick2() {
        ((CheckSmsCodeViewModel) this.v).onBackClick();
    }
}
