/*
 * Content for the email field label: the string that a2.f_2.a returns for StringIds.EMAIL_LABEL is
 * passed with the theme text color to n1_2.b. It takes only a composer and change bits, with no
 * receiver scope.
 */
package app.login;

import ae.z_2;

import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import me.p_2;

import ne.o_2;

import o0.n1_2;

import q0.m_2;

final class EmailLabelLambda extends o_2 implements p_2 {
    public static final EmailLabelLambda INSTANCE = new EmailLabelLambda();

    EmailLabelLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return z_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Falls to composer.A() only when changed & 11 equals 2 and composer.u() is true. Changed
        // 3 gives 3 and always runs the body.
        if ((changed & 11) != 2 || !composer.u()) {
            if (q0.p_2.G()) {
                q0.p_2.S(-501255893, changed, -1, "org.evrania.android.presentation.ui.login.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:225)");
            }
            String text = a2.f_2.a(StringIds.EMAIL_LABEL, composer, 0);
            long color = ThemeColors.getTextColor();
            n1_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (q0.p_2.G()) {
                q0.p_2.R();
            }
        } else {
            composer.A();
        }
    }
}
