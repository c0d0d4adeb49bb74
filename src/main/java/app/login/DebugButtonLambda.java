/*
 * Content for the debug button slot. It passes the literal "Debug", a size from y_2.f(12), a
 * k_2.b.d() value and the theme text color to n1_2.b along with the composer. The Object overload
 * unboxes the third argument to int and returns z_2.a.
 */
package app.login;

import ae.z_2;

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

final class DebugButtonLambda extends o_2 implements q_2 {
    public static final DebugButtonLambda INSTANCE = new DebugButtonLambda();

    DebugButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((i0_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return z_2.a;
    }

    public final void invoke(i0_2 rowScope, m_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body is replaced by composer.A() only when changed & 81 equals 16 and composer.u()
        // is true. For example, changed 16 gives 16, while changed 17 gives 17 and always runs the
        // body.
        if ((changed & 81) != 16 || !composer.u()) {
            if (p_2.G()) {
                p_2.S(915698460, changed, -1, "org.evrania.android.presentation.ui.login.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:155)");
            }
            long fontSize = y_2.f(12);
            k_2 textDecoration = k_2.b.d();
            long color = ThemeColors.getTextColor();
            n1_2.b("Debug", null, color, fontSize, null, null, null, 0L, textDecoration, null, 0L, 0, false, 0, 0, null, null, composer, 100666758, 0, 130802);
            // p_2.G() is checked again so that p_2.R() pairs with the p_2.S call above.
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            composer.A();
        }
    }
}
