/*
 * Draws a TextButton's label: it resolves the button string and renders it in the theme text
 * color, skipping the work when Compose reports nothing changed. TormeTixSingletons wraps the
 * single INSTANCE as a composable lambda.
 */
package tormetix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources.Strings;
import app.ui.theme.ThemeColors;

final class ButtonContentLambda extends Lambda implements Function3 {
    public static final ButtonContentLambda INSTANCE = new ButtonContentLambda();

    ButtonContentLambda() {
        super(3);
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // The body runs unless the change flags show no changed input and the composer is
        // skipping. In that case skipToGroupEnd keeps the earlier output.
        if (($changed & 81) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key must equal the key passed to composableLambdaInstance in
                // TormeTixSingletons.
                ComposerKt.traceEventStart(-312140909, $changed, -1, "org.evrania.android.presentation.ui.tormetix.ComposableSingletons$TormeTixScreenKt.lambda-1.<anonymous> (TormeTixScreen.kt:89)");
            }

            // The label text comes from Strings.tormeTixButton and the color from
            // ThemeColors.getTextColor. Both are read on every recomposition that is not skipped.
            o0.n1_2.b(StringResources_androidKt.stringResource(Strings.tormeTixButton, $composer, 0), null, ThemeColors.getTextColor(), p2.y_2.f(14), null, null, i2.h_2.b.b(), 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 130994);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // This is the generic Function3 entry point: it casts the arguments, unboxes the change
        // flags and returns Unit.
        invoke((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
