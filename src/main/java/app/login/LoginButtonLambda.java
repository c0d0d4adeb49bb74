/*
 * Content for the login text button. The string for StringIds.LOGIN goes to n1_2.b with the theme
 * text color and the value of h_2.b.b() in the seventh position. Unlike ForgotPasswordLambda, it
 * passes no size or k_2 value.
 */
package app.login;

import ae.z_2;

import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import i2.h_2;

import me.q_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import o0.n1_2;

import q0.m_2;
import q0.p_2;

import z.i0_2;

final class LoginButtonLambda extends o_2 implements q_2 {
    public static final LoginButtonLambda INSTANCE = new LoginButtonLambda();

    LoginButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((i0_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return z_2.a;
    }

    public final void invoke(i0_2 rowScope, m_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Falls to composer.A() only when changed & 81 equals 16 and composer.u() is true. Changed
        // 81 gives 81 and always runs the body.
        if ((changed & 81) != 16 || !composer.u()) {
            if (p_2.G()) {
                p_2.S(-1222974509, changed, -1, "org.evrania.android.presentation.ui.login.ComposableSingletons$LoginScreenKt.lambda-5.<anonymous> (LoginScreen.kt:323)");
            }
            n1_2.b(a2.f_2.a(StringIds.LOGIN, composer, 0), null, ThemeColors.getTextColor(), 0L, null, null, h_2.b.b(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131002);
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            composer.A();
        }
    }
}
