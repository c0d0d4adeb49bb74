package checksmscode;

import ae.Unit;

import me.Function0;

import ne.k_2;

/**
 * Bound reference to onUserChangeCode on the view model given at construction. It always returns
 * Unit.
 */
final class OnUserChangeCodeRef extends k_2 implements Function0 {
    @Override
    public Object invoke() {
        onUserChangeCode2();
        return Unit.a;
    }

    OnUserChangeCodeRef(Object obj) {
        super(0, obj, CheckSmsCodeViewModel.class, "onUserChangeCode", "onUserChangeCode()V", 0);
    }

    public final void onUserChangeCode2() {
        ((CheckSmsCodeViewModel) this.v).onUserChangeCode();
    }
}
