/*
 * Stateless singleton composable lambda. The generic invoke unboxes the int argument and calls the
 * typed invoke. Unless skipping applies, the typed invoke passes the screenIcon drawable, resolved
 * with the composer, and ThemeColors.iconTint() to a0_2.a. CheckSmsCodeComposables wraps INSTANCE
 * once, so the wrapped lambda reuses this one object.
 */
package checksmscode;

import a2.c_2;

import ae.Unit;

import app.resources.Drawables;

import me.Function2;

import kotlin.jvm.internal.Lambda;

import o0.a0_2;

import q0.Composer;

import app.ui.theme.ThemeColors;

/* compiled from: CheckSmsCodeScreen.kt */
final class CheckSmsCodeScreenLambda extends Lambda implements Function2 {
    public static final CheckSmsCodeScreenLambda INSTANCE = new CheckSmsCodeScreenLambda();

    CheckSmsCodeScreenLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.u()) {
            if (q0.p_2.G()) {
                q0.p_2.S(868183303, i, -1, "org.evrania.android.presentation.ui.registration.checksmscode.ComposableSingletons$CheckSmsCodeScreenKt.lambda-1.<anonymous> (CheckSmsCodeScreen.kt:115)");
            }
            a0_2.a(c_2.d(Drawables.screenIcon, composer, 0), null, null, ThemeColors.iconTint(), composer, 3128, 4);
            if (q0.p_2.G()) {
                q0.p_2.R();
            }
        } else {
            // When skipping applies, this branch runs instead of the drawing call.
            composer.A();
        }
    }
}
