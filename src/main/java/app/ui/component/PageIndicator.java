/*
 * Draws a row of rounded rectangles as page dots on one Canvas, shifting colour between the
 * current dot and the dot the pager is moving towards. The offset is clamped to [-1, 1]. Its sign
 * chooses the neighbour index, and its magnitude drives two colour lerps that run in opposite
 * directions. The draw lambda is remembered against eight keys and is rebuilt only when one of
 * them changes. After the group closes, a restart lambda calls the same function again with the
 * resolved modifier and colours.
 */
package app.ui.component;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.theme.ThemeColors;

import app.ui.ComposeInterop;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PageIndicator {
    public static final void PageIndicator(Modifier modifier, float size, int count, int selectedIndex, float offset, long activeColor, long inactiveColor, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        // bits holds one three-bit slot per parameter above the lowest (force) bit: modifier at
        // 14, size at 112, and so on. In each slot, 4 means the value changed, 2 means unchanged,
        // and 6 means a defaulted value.
        int bits = changed;
        Composer composer2 = composer.startRestartGroup(2010877353);
        // Defaults bit 1 sets the modifier slot to 6. Modifier.Companion is substituted further
        // down, and only if the body runs.
        if ((defaults & 1) != 0) {
            bits = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            int modifierBits;
            if (composer2.changed(modifier)) {
                modifierBits = 4;
            } else {
                modifierBits = 2;
            }
            bits = changed | modifierBits;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            bits |= 48;
        } else if ((changed & 112) == 0) {
            bits |= composer2.changed(size) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            bits |= 384;
        } else if ((changed & 896) == 0) {
            bits |= composer2.changed(count) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            bits |= 3072;
        } else if ((changed & 7168) == 0) {
            bits |= composer2.changed(selectedIndex) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            bits |= 24576;
        } else if ((57344 & changed) == 0) {
            bits |= composer2.changed(offset) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            bits |= 196608;
        } else if ((458752 & changed) == 0) {
            bits |= composer2.changed(activeColor) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            bits |= 1572864;
        } else if ((3670016 & changed) == 0) {
            bits |= composer2.changed(inactiveColor) ? 1048576 : 524288;
        }
        // 2995931 keeps the force bit plus two bits of each of the seven slots, and 599186 is 2 in
        // every slot. The body is therefore skipped only when the force bit is clear, every slot
        // reads unchanged or defaulted (2 or 6), and the composer allows skipping.
        if ((2995931 & bits) != 599186 || !composer2.getSkipping()) {
            if ((defaults & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ((defaults & 32) != 0) {
                activeColor = ThemeColors.primaryColor();
            }
            if ((defaults & 64) != 0) {
                inactiveColor = ThemeColors.secondaryColor();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2010877353, bits, -1, "org.example.android.presentation.ui.theme.component.PageIndicator (PageIndicator.kt:27)");
            }
            // Both values are in dp; dpToPx converts them inside the draw lambda.
            float spacing = 12;
            float cornerRadius = 6;
            // Clamp the page offset to [-1, 1]
            float clampedOffset = 1.0f;
            // For example, 1.7 becomes 1, -2 becomes -1, and -0.3 stays -0.3.
            if (!(offset > 1.0f)) {
                clampedOffset = -1.0f;
                if (!(offset < -1.0f)) {
                    clampedOffset = offset;
                }
            }
            final float absOffset = Math.abs(clampedOffset);
            // Index of the dot the pager is moving towards, or -1
            int neighborIndex;
            // With selectedIndex 2, an offset of 0.4 gives 3 and -0.4 gives 1. The -1 used for a
            // zero offset never matches a loop index, and a neighbour of -1 or count is never
            // drawn as a neighbour.
            if (clampedOffset != 0.0f) {
                if (clampedOffset > 0.0f) {
                    neighborIndex = selectedIndex + 1;
                } else if (clampedOffset < 0.0f) {
                    neighborIndex = selectedIndex - 1;
                } else {
                    neighborIndex = -1;
                }
            } else {
                neighborIndex = -1;
            }
            // The canvas is square, size by size, layered on top of the caller's modifier.
            Modifier canvasModifier = ComposeInterop.size(modifier2, size, size);
            Object[] objArr = new Object[8];
            objArr[0] = Integer.valueOf(count);
            objArr[1] = Integer.valueOf(selectedIndex);
            objArr[2] = Long.valueOf(activeColor);
            objArr[3] = Long.valueOf(inactiveColor);
            objArr[4] = Float.valueOf(absOffset);
            objArr[5] = Integer.valueOf(neighborIndex);
            objArr[6] = Float.valueOf(cornerRadius);
            objArr[7] = Float.valueOf(spacing);
            // Any changed key, including the constant radius and spacing, replaces the stored draw
            // lambda; otherwise the lambda from the previous composition is reused.
            composer2.startReplaceableGroup(-568225417);
            boolean invalid = false;
            for (int i4 = 0; i4 < 8; i4++) {
                invalid |= composer2.changed(objArr[i4]);
            }
            Object value$iv = composer2.rememberedValue();
            if (invalid || value$iv == Composer.Companion.getEmpty()) {
                // These are effectively final copies, needed so the local class can capture values
                // that were reassigned above.
                final long activeColorCopy = activeColor;
                final long inactiveColorCopy = inactiveColor;
                final int neighborIndexCopy = neighborIndex;
                final class OnDraw extends Lambda implements Function1 {
                    OnDraw() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((DrawScope) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(DrawScope $this$Canvas) {
                        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                        float x = 0.0f;
                        for (int i = 0; i < count; i++) {
                            long color;
                            if (i == selectedIndex) {
                                // absOffset is the lerp fraction in both calls, with the colour
                                // arguments swapped. As the offset grows, the selected dot and its
                                // neighbour therefore move towards each other's colour.
                                color = ComposeInterop.lerp(activeColorCopy, inactiveColorCopy, absOffset);
                            } else if (i == neighborIndexCopy) {
                                color = ComposeInterop.lerp(inactiveColorCopy, activeColorCopy, absOffset);
                            } else {
                                color = inactiveColorCopy;
                            }
                            // Each dot is as large as the whole drawing area, and both corner
                            // radii are cornerRadius converted to pixels.
                            ComposeInterop.drawRoundRect($this$Canvas, color, x, 0.0f,
                                    ComposeInterop.drawSize($this$Canvas)[0], ComposeInterop.drawSize($this$Canvas)[1],
                                    ComposeInterop.dpToPx($this$Canvas, cornerRadius), ComposeInterop.dpToPx($this$Canvas, cornerRadius));
                            // x starts at 0 and grows per dot by the canvas width plus
                            // spacing in pixels, so dots follow index order along x.
                            x += ComposeInterop.drawSize($this$Canvas)[0] + ComposeInterop.dpToPx($this$Canvas, spacing);
                        }
                    }
                }
                OnDraw onDraw = new OnDraw();
                composer2.updateRememberedValue(onDraw);
                value$iv = onDraw;
            }
            composer2.endReplaceableGroup();
            CanvasKt.Canvas(canvasModifier, (Function1) value$iv, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // This is non-null only when the group can be recomposed on its own, and the restart
        // lambda then calls the function again.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifierCopy = modifier2;
            final long activeColor2 = activeColor;
            final long inactiveColor2 = inactiveColor;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int changed3) {
                    // changed | 1 sets the force bit, so the rerun never passes the skip check.
                    // defaults is passed through unchanged.
                    PageIndicator.PageIndicator(modifierCopy, size, count, selectedIndex, offset, activeColor2, inactiveColor2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
