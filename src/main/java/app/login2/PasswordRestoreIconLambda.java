/*
 * Composable body for the back icon. It loads the Drawables.backIcon painter and passes it with
 * the theme text colour to o0.a0_2.a. A single shared INSTANCE is wrapped by
 * PasswordRestoreSingletons as iconLambda.
 */
package app.login2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.resources.Drawables;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PasswordRestoreIconLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final PasswordRestoreIconLambda INSTANCE = new PasswordRestoreIconLambda();

    PasswordRestoreIconLambda() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The boxed overload unboxes the change flags, delegates to the primitive version and
        // returns Unit as Function2 requires.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the body when the change flags show nothing relevant changed and the composer
        // allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events wrap the body only while a trace is in progress, keyed by the same number
        // PasswordRestoreSingletons uses for this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-19301379, changed, -1, "org.evrania.android.presentation.ui.passwordrestore.ComposableSingletons$PasswordRestoreScreenKt.lambda-1.<anonymous> (PasswordRestoreScreen.kt:123)");
        }
        o0.a0_2.a(PainterResources_androidKt.painterResource(Drawables.backIcon, composer, 0), null, null, ThemeColors.getTextColor(), composer, 3128, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
