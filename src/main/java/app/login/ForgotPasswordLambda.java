/*
 * Content for the forgot-password text button. The string for StringIds.FORGOT_PASSWORD goes to
 * n1_2.b with a y_2.f(12) size, a k_2.b.d() value and the theme text color. It has the same shape
 * as DebugButtonLambda, differing in the text source and one integer argument.
 */
package app.login;

import ae.z_2;

import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import me.q_2;

import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import o0.n1_2;

import o2.k_2;

import p2.y_2;

import q0.m_2;
import q0.p_2;

import z.i0_2;

final class ForgotPasswordLambda extends o_2 implements q_2 {
    public static final ForgotPasswordLambda INSTANCE = new ForgotPasswordLambda();

    ForgotPasswordLambda() {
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
        // 17 gives 17 and always runs the body.
        if ((changed & 81) != 16 || !composer.u()) {
            if (p_2.G()) {
                p_2.S(-1639654550, changed, -1, "org.evrania.android.presentation.ui.login.ComposableSingletons$LoginScreenKt.lambda-4.<anonymous> (LoginScreen.kt:307)");
            }
            String text = a2.f_2.a(StringIds.FORGOT_PASSWORD, composer, 0);
            long fontSize = y_2.f(12);
            k_2 textDecoration = k_2.b.d();
            long color = ThemeColors.getTextColor();
            n1_2.b(text, null, color, fontSize, null, null, null, 0L, textDecoration, null, 0L, 0, false, 0, 0, null, null, composer, 100666752, 0, 130802);
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            composer.A();
        }
    }
}
