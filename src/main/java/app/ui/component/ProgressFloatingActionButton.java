/*
 * Composes a 66 by 66 floating action button with an arrow icon. While visible is true, a rotating
 * arc is drawn ahead of the icon inside the button's content. Two floats from one infinite
 * transition feed the arc: fraction sets the alpha of its colour and rotation turns it.
 * progressArc draws on its own 72 by 72 canvas and remembers its draw lambda against rotation,
 * fraction, diameter and strokeWidth. Both functions compare parameters through per-slot change
 * bits, skip when nothing changed, and register a restart lambda that calls them again with the
 * resolved arguments.
 */
package app.ui.component;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.extensions.ComposeExtensionsKt;
import app.ui.ComposeInterop;
import app.ui.theme.ThemeColors;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



public abstract class ProgressFloatingActionButton {
    /**
     * The arc is composed before the icon, and only while visible. Defaults bit 8 takes shape from
     * getCircleShape() and bit 16 takes containerColor from ThemeColors.primaryColor(). modifier and
     * onClick have no default and must be non-null.
     */
    public static final void ProgressFloatingActionButton(Modifier modifier, boolean visible, Function0 onClick, Shape shape, long containerColor, Composer composer, int changed, int defaults) {
        // Each parameter has a three-bit slot above the force bit; 4 means changed, 2 unchanged,
        // and 6 defaulted.
        int bits = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer2 = composer.startRestartGroup(2104732517);
        if ((defaults & 1) != 0) {
            bits = 6 | changed;
        } else if ((changed & 14) == 0) {
            bits = (composer2.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            bits |= 48;
        } else if ((changed & 112) == 0) {
            bits |= composer2.changed(visible) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            bits |= 384;
        } else if ((changed & 896) == 0) {
            bits |= composer2.changedInstance(onClick) ? 256 : 128;
        }
        // When shape is defaulted, its slot is set to 1024 (unchanged) without a comparison. The
        // slot is cleared again once the default is applied.
        Shape shape2 = shape;
        if ((changed & 7168) == 0) {
            int i4 = 1024;
            if ((defaults & 8) == 0) {
                if (composer2.changed(shape)) {
                    i4 = 2048;
                }
            }
            bits |= i4;
        }
        int defaultColor = defaults & 16;
        if (defaultColor != 0) {
            bits |= 24576;
        } else if ((changed & 57344) == 0) {
            bits |= composer2.changed(containerColor) ? 16384 : 8192;
        }
        // 46811 keeps the force bit and two bits of each of the five slots, and 9362 is 2 in each
        // slot. The whole body is therefore skipped only when nothing is forced or changed and the
        // composer allows skipping.
        if ((bits & 46811) == 9362 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped. Restart
            // passes the already resolved shape and colour back in, so they keep their earlier
            // values.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, which clears the shape slot so the callee compares shape
                    // itself.
                    bits &= -7169;
                }
            } else {
                if ((defaults & 8) != 0) {
                    shape2 = RoundedCornerShapeKt.getCircleShape();
                    bits &= -7169;
                }
                if (defaultColor != 0) {
                    containerColor = ThemeColors.primaryColor();
                }
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2104732517, bits, -1, "org.example.android.presentation.ui.theme.component.ProgressFloatingActionButton (ProgressFloatingActionButton.kt:38)");
            }
            // Both values come from one infinite transition. fraction runs from 0 to 1 with
            // RepeatMode.Reverse, and rotation runs from 0 to 360 with RepeatMode.Restart.
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition(null, composer2, 0, 1);
            // With 2000 ms linear tweens, rotation completes a turn every 2 s. fraction goes from
            // 0 to 1 in 2 s and back in the next 2 s, giving a 4 s cycle.
            InfiniteRepeatableSpec fractionSpec = ComposeInterop.infiniteRepeatable(AnimationSpecKt.tween(2000, 0, EasingKt.getLinearEasing()), RepeatMode.Reverse);
            int transitionFlags = InfiniteTransition.$stable;
            int specFlags = InfiniteRepeatableSpec.$stable;
            final State fractionState = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 1.0f, fractionSpec, null, composer2, transitionFlags | 432 | specFlags << 9, 8);
            final State rotationState = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0f, 360.0f, ComposeInterop.infiniteRepeatable(AnimationSpecKt.tween(2000, 0, EasingKt.getLinearEasing()), RepeatMode.Restart), null, composer2, transitionFlags | 432 | specFlags << 9, 8);
            // The button is sized 66 by 66 on top of the caller's modifier, while the arc canvas
            // inside it is 72 by 72.
            Modifier modifier3 = ComposeInterop.size(modifier, 66, 66);
            final class Content extends Lambda implements Function2 {
                Content() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * The lambda is registered under key 955425767 as tracked, so it can recompose on
                 * its own. Because it reads both animated states, it reruns as they tick without
                 * rerunning the outer function.
                 */
                public final void invoke(Composer composer3, int changed3) {
                    if ((changed3 & 11) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(955425767, changed3, -1, "org.example.android.presentation.ui.theme.component.ProgressFloatingActionButton.<anonymous> (ProgressFloatingActionButton.kt:65)");
                        }
                        // The replaceable group keeps the icon's slot position stable whether or
                        // not the arc was composed, so toggling visible does not misalign the
                        // icon's state.
                        composer3.startReplaceableGroup(-1263724704);
                        if (visible) {
                            float fraction = getFraction(fractionState);
                            progressArc(getRotation(rotationState), fraction, composer3, 0);
                        }
                        composer3.endReplaceableGroup();
                        // The icon is always composed, tinted with ThemeColors.iconColor().
                        ComposeInterop.icon(ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE), ThemeColors.iconColor(), composer3, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer2, 955425767, true, new Content());
            // Repacks this call's slots for floatingActionButton. onClick's slot moves to slot 0, and shape's and
            // containerColor's move down one slot. modifier3 is built here, so its slot stays 0.
            int shifted = bits >> 3;
            // For example, a changed onClick (256) becomes (256 >> 6) & 14 = 4, a changed shape
            // (2048) becomes 256, and a changed containerColor (16384) becomes 2048.
            ComposeInterop.floatingActionButton(onClick, modifier3, shape2, containerColor, (Function2) composableLambda, composer2, ((bits >> 6) & 14) | (shifted & 896) | (shifted & 7168));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // These capture the resolved shape and colour, so a restart after the defaults were
            // applied passes real values even though defaults still flags them.
            final Shape shape3 = shape2;
            final long containerColor3 = containerColor;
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
                    // changed | 1 forces the rerun past the skip check.
                    ProgressFloatingActionButton.ProgressFloatingActionButton(modifier, visible, onClick, shape3, containerColor3, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }

    /**
     * Reading State.getValue during composition ties the reading scope to that state, so each new
     * animated value recomposes Content.
     */
    private static final float getFraction(State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float getRotation(State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * rotation and fraction occupy slots 14 and 112. The check against 91 and 18 skips the arc
     * only when neither value changed and nothing is forced.
     */
    private static final void progressArc(final float rotation, final float fraction, Composer composer, int changed) {
        Composer p1 = composer.startRestartGroup(228338454);
        int bits;
        if ((changed & 14) == 0) {
            bits = (p1.changed(rotation) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 112) == 0) {
            bits |= p1.changed(fraction) ? 32 : 16;
        }
        if ((bits & 91) == 18 && p1.getSkipping()) {
            p1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(228338454, bits, -1, "org.example.android.presentation.ui.theme.component.ProgressArc (ProgressFloatingActionButton.kt:78)");
            }
            // strokeWidth is 4 converted by toPx, and diameter is 56 converted the same way with
            // one strokeWidth added.
            final float strokeWidth = ComposeExtensionsKt.toPx(4, p1, 6);
            final float diameter = ComposeExtensionsKt.toPx(56, p1, 6) + strokeWidth;
            Modifier modifier = ComposeInterop.size(Modifier.Companion, 72, 72);

            // rotation and fraction change as the animation runs, so a new OnDraw replaces the
            // stored one whenever either differs from the previous composition.
            Object[] keys = new Object[4];
            keys[0] = rotation;
            keys[1] = fraction;
            keys[2] = diameter;
            keys[3] = strokeWidth;
            p1.startReplaceableGroup(-568225417);
            boolean invalid = false;
            int i$i$iv = 0;
            while (i$i$iv < 4) {
                invalid |= p1.changed(keys[i$i$iv]);
                i$i$iv++;
            }
            Object value$iv = p1.rememberedValue();
            if (invalid || value$iv == Composer.Companion.getEmpty()) {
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
                        // A 270-degree arc, diameter wide and centred, turned by rotation around the
                        // canvas centre; fraction goes into its colour's alpha.
                        ComposeInterop.drawRotatedArc($this$Canvas, rotation, ComposeInterop.colorWithAlpha(ThemeColors.progressColor(), fraction),
                                270.0f, diameter, strokeWidth);
                    }
                }
                value$iv = new OnDraw();
                p1.updateRememberedValue(value$iv);
            }
            p1.endReplaceableGroup();
            // The 6 marks the modifier slot as static.
            CanvasKt.Canvas(modifier, (Function1) value$iv, p1, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = p1.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Calls progressArc again with the same rotation and fraction and the force bit
                 * set.
                 */
                public final void invoke(Composer composer3, int changed3) {
                    progressArc(rotation, fraction, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }
}
