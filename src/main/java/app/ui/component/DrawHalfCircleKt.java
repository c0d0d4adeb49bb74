/*
 * Draws a full-width canvas holding a rectangle and an arc, both in the theme's half-circle color.
 * The draw block is remembered in the composition, keyed on the rectangle height of 50 and the arc
 * height of 99. It is built on the first pass and rebuilt only when either key changes. A restart
 * lambda re-invokes the function with its flags.
 */
package app.ui.component;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.ui.ComposeInterop;

import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class DrawHalfCircleKt {
    public static final void DrawHalfCircle(Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(1992829058);
        // The function has no parameters, so it skips only when the flags are zero and the
        // composer allows skipping.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1992829058, changed, -1, "org.evrania.android.presentation.ui.theme.component.DrawHalfCircle (DrawHalfCircle.kt:18)");
            }
            float rectHeight = 50;
            float arcHeight = 99;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // Both sizes are boxed as Float so they can serve as keys for composer.changed.
            Float rectHeightKey = rectHeight;
            Float arcHeightKey = arcHeight;
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | makes both changed calls run on every pass, so both stored
            // keys are compared and updated even when the first one already differs.
            boolean invalid = composer.changed(rectHeightKey) | composer.changed(arcHeightKey);
            Object drawBlock = composer.rememberedValue();
            // Rebuild the draw block only when one of the sizes changed
            if (invalid || drawBlock == Composer.Companion.getEmpty()) {
                final class HalfCircleDrawing extends Lambda implements Function1 {
                    HalfCircleDrawing() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object scopeArg) {
                        invoke((DrawScope) scopeArg);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(DrawScope $this$Canvas) {
                        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                        // The rectangle takes the first drawSize entry as its width and
                        // rectHeight, passed through dpToPx, as its height.
                        ComposeInterop.drawRect($this$Canvas, ThemeColors.getHalfCircleColor(), ComposeInterop.drawSize($this$Canvas)[0],
                                ComposeInterop.dpToPx($this$Canvas, rectHeight));
                        long color = ThemeColors.getHalfCircleColor();
                        // The arc's width is the first drawSize entry plus 60. For a 1080 value it
                        // is 1140, and it is passed together with the angles 0 and 180 and an
                        // offset of -30.
                        float arcWidth = ComposeInterop.drawSize($this$Canvas)[0] + 60;
                        float arcHeightPx = ComposeInterop.dpToPx($this$Canvas, arcHeight);
                        ComposeInterop.drawArc($this$Canvas, color, 0.0F, 180.0F, -30.0F, 0.0F, arcWidth, arcHeightPx);
                    }
                }
                drawBlock = new HalfCircleDrawing();
                composer.updateRememberedValue(drawBlock);
            }
            composer.endReplaceableGroup();
            // Canvas draws with the remembered block, so redrawing doesn't allocate a new lambda.
            CanvasKt.Canvas(modifier, (Function1) drawBlock, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class HalfCircleRestart extends Lambda implements Function2 {
                HalfCircleRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int restartChanged) {
                    // Bit 0 is set on the original flags, so the rerun sees nonzero flags and
                    // never takes the skip branch.
                    DrawHalfCircleKt.DrawHalfCircle(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new HalfCircleRestart());
        }
    }
}
