/*
 * Composable content for one snackbar: it draws the given SnackbarData with the theme's background
 * and content colors. The typed invoke holds the logic. The Object overload unboxes the change
 * flags and returns Unit so the lambda fits Function3.
 */
package app.ui.component;

import app.ui.ComposeInterop;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.theme.ThemeColors;

final class SnackbarLambda extends Lambda implements Function3 {
    public static final SnackbarLambda INSTANCE = new SnackbarLambda();

    SnackbarLambda() {
        super(3);
    }

    public final void invoke(SnackbarData snackbarData, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(snackbarData, "it");
        // When the caller has not yet said whether the snackbar data changed, the composer is
        // asked, and 4 (changed) or 2 (unchanged) is recorded in that argument's bits.
        if ((changed & 14) == 0) {
            changed |= composer.changed(snackbarData) ? 4 : 2;
        }
        // The whole body is skipped when those bits say unchanged and the composer is already
        // skipping, so recomposition leaves the snackbar as it was.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-362511857, changed, -1, "org.example.android.presentation.ui.theme.component.ComposableSingletons$SnackbarWithoutScaffoldKt.lambda-1.<anonymous> (SnackbarWithoutScaffold.kt:29)");
        }
        // Only the data's change bits (changed & 14) are forwarded, because the colors come from
        // the theme here and not from this lambda's arguments.
        ComposeInterop.snackbar(snackbarData, ThemeColors.getBackgroundColor(), ThemeColors.getContentColor(), composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object snackbarData, Object composer, Object changed) {
        invoke((SnackbarData) snackbarData, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
