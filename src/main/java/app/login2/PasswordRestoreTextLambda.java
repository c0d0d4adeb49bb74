/*
 * Composable body for the restore text. It resolves StringIds.passwordRestoreText and passes it
 * with the theme text colour to o0.n1_2.b. A single shared INSTANCE is wrapped by
 * PasswordRestoreSingletons as textLambda.
 */
package app.login2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PasswordRestoreTextLambda extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final PasswordRestoreTextLambda INSTANCE = new PasswordRestoreTextLambda();

    PasswordRestoreTextLambda() {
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
            ComposerKt.traceEventStart(-1079292018, changed, -1, "org.evrania.android.presentation.ui.passwordrestore.ComposableSingletons$PasswordRestoreScreenKt.lambda-2.<anonymous> (PasswordRestoreScreen.kt:172)");
        }
        // Only the resolved text and the theme colour are set; the other arguments are passed as
        // zero, null or false.
        o0.n1_2.b(StringResources_androidKt.stringResource(StringIds.passwordRestoreText, composer, 0), null, ThemeColors.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
