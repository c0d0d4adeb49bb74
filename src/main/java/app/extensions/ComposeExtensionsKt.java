/*
 * Compose helpers for system bar colors, clickable modifiers, plural strings and dp conversion.
 * SystemUiColors passes bar colors and icon darkness to a remembered system UI controller through
 * a side effect. The clickable helpers wrap a Modifier in composed blocks that remember one
 * MutableInteractionSource per composition of the modifier and hand it, with or without a ripple,
 * to ComposeInterop. quantityStringResource and toPx read LocalContext and LocalDensity from the
 * current composition, and createComposeView builds a ComposeView whose composition is disposed
 * with its view tree lifecycle. Every composable here opens a group on the composer on entry and
 * closes it before returning, and the $default variants fill omitted arguments from a bit mask
 * before forwarding to the full overloads.
 */
package app.extensions;

import android.content.Context;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.Fragment;

import app.ui.ComposeInterop;

import com.google.accompanist.systemuicontroller.SystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeExtensionsKt {

    /**
     * Hands the status and navigation bar colors and icon settings to the controller from rememberSystemUiController
     * after each successful composition.
     */
    public static final void SystemUiColors(final long statusBarColor, final long navigationBarColor, final boolean darkStatusBarIcons, final boolean darkNavigationBarIcons, Composer composer, final int $changed) {
        // dirty starts as the caller's flags and collects, three bits per parameter, whether each
        // argument changed since the last composition.
        int dirty = $changed;
        Composer restartComposer = composer.startRestartGroup(-1471193187);
        // Zero in a parameter's bits means the caller gave no answer, so the composer compares the
        // value itself: statusBarColor records 4 when changed and 2 when not, and the later slots
        // use 32/16, 256/128 and 2048/1024.
        if (($changed & 0xe) == 0) {
            dirty = (restartComposer.changed(statusBarColor) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= restartComposer.changed(navigationBarColor) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            dirty |= restartComposer.changed(darkStatusBarIcons) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(darkNavigationBarIcons) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, all four parameters unchanged with bit 0 clear; a changed
        // statusBarColor puts 4 in its slot, which the mask drops, leaving 1168, so the body runs,
        // while a full match on a skipping composer jumps past the group.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1471193187, dirty, -1, "org.evrania.android.presentation.extensions.SystemUiColors (ComposeExtensions.kt:44)");
            }
            // The controller is remembered, so recompositions get the same instance back, and it
            // is one of the effect keys.
            final SystemUiController systemUiController = SystemUiControllerKt.rememberSystemUiController(null, restartComposer, 0, 1);
            Object[] keys = {systemUiController, Long.valueOf(statusBarColor), darkStatusBarIcons, Long.valueOf(navigationBarColor), darkNavigationBarIcons};
            restartComposer.startReplaceableGroup(-568225417);
            // The side effect is recreated when the controller or any of the colors and icon settings change.
            boolean invalid = false;
            // Using |= rather than || makes changed() run for all five keys, so every key's slot
            // is read and updated each time; short-circuiting would leave later slots out of step.
            for (int index = 0; index < 5; index++) {
                invalid |= restartComposer.changed(keys[index]);
            }
            Object effect = restartComposer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot never written, so the first composition
            // always builds the lambda; later ones reuse the stored lambda unless a key changed.
            if (invalid || effect == Composer.Companion.getEmpty()) {
                effect = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ComposeInterop.setStatusBarColor(systemUiController, statusBarColor, darkStatusBarIcons);
                        ComposeInterop.setNavigationBarColor(systemUiController, navigationBarColor, darkNavigationBarIcons);
                        return Unit.INSTANCE;
                    }
                };
                restartComposer.updateRememberedValue(effect);
            }
            restartComposer.endReplaceableGroup();
            EffectsKt.SideEffect((Function0) effect, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing can invalidate the group; otherwise the lambda
        // re-enters SystemUiColors with the captured arguments and with $changed, bit 0 set,
        // passed through updateChangedFlags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer nextComposer, Integer force) {
                    SystemUiColors(statusBarColor, navigationBarColor, darkStatusBarIcons, darkNavigationBarIcons, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final ComposeView createComposeView(Fragment fragment, Context context) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        ComposeView composeView = new ComposeView(context);
        // DisposeOnViewTreeLifecycleDestroyed disposes the composition when the lifecycle owner of
        // the view tree is destroyed, not when the view leaves the window, so detaching and
        // reattaching the view keeps its composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        return composeView;
    }

    /**
     * Returns a composed modifier, so the block below runs in each composition where the modifier
     * is applied and can use remembered values.
     */
    public static final Modifier noRippleClickable(Modifier modifier, final Function0 onClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new Function3<Modifier, Composer, Integer, Modifier>() {
            public final Modifier invoke(Modifier composed, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.startReplaceableGroup(132427291);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(132427291, changed, -1, "org.evrania.android.presentation.extensions.noRippleClickable.<anonymous> (ComposeExtensions.kt:161)");
                }
                // The interaction source is created only when the slot is empty, on the first
                // composition, and is reused afterwards so press state survives recomposition.
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
                Function0<Unit> function0 = onClick;
                // null goes as the indication argument and true as the enabled flag to
                // ComposeInterop.clickableButton.
                Modifier modifierClickable$default = ComposeInterop.clickableButton(composed, interactionSource, null, true, function0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This closes the group opened at the top of the block on the single return path;
                // every start must be matched before returning or the composer's groups become
                // unbalanced.
                composer.endReplaceableGroup();
                return modifierClickable$default;
            }

            @Override
            public Modifier invoke(Modifier modifier2, Composer composer, Integer num) {
                return invoke(modifier2, composer, num.intValue());
            }
        });
    }

    /**
     * Resolves a plural string through the Context held in LocalContext, so it uses the current
     * composition's resources and locale.
     */
    public static final String quantityStringResource(int id, int count, Object[] formatArgs, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        composer.startReplaceableGroup(1185460518);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1185460518, $changed, -1, "org.evrania.android.presentation.extensions.quantityStringResource (ComposeExtensions.kt:87)");
        }
        // getQuantityString picks the plural form from count and formats it only with formatArgs:
        // count 5 with formatArgs {5} gives the English other form filled with 5, while count
        // itself is inserted only when it is also among formatArgs.
        String string = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                .getQuantityString(id, count, Arrays.copyOf(formatArgs, formatArgs.length));
        // A null result from getQuantityString throws here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(string, "getQuantityString(...)");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return string;
    }

    /**
     * Same as noRippleClickable, except that it passes the indication returned by rememberRipple.
     */
    public static final Modifier rippleClickable(Modifier modifier, final Function0 onClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new Function3<Modifier, Composer, Integer, Modifier>() {
            public final Modifier invoke(Modifier composed, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.startReplaceableGroup(-1609306630);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1609306630, changed, -1, "org.evrania.android.presentation.extensions.rippleClickable.<anonymous> (ComposeExtensions.kt:123)");
                }
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
                // Unlike noRippleClickable, a remembered ripple goes as the indication, and the
                // enabled flag stays true.
                Indication ripple = ComposeInterop.rememberRipple(composer, 0);
                Function0<Unit> function0 = onClick;
                Modifier modifierClickable$default = ComposeInterop.clickableButton(composed, interactionSource, ripple, true, function0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return modifierClickable$default;
            }

            @Override
            public Modifier invoke(Modifier modifier2, Composer composer, Integer num) {
                return invoke(modifier2, composer, num.intValue());
            }
        });
    }

    /**
     * Bit 1 of mask restores enabled = true, and bit 2 replaces color with Color.Unspecified. Mask 3
     * resets both; mask 0 keeps the values given.
     */
    public static Modifier rippleClickable$default(Modifier modifier, boolean enabled, long color, final Function0 onClick, int mask, Object marker) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            color = ComposeInterop.unspecifiedColor();
        }
        return rippleClickable(modifier, enabled, color, onClick);
    }

    /**
     * In this overload enabled decides both whether a ripple is remembered and the flag given to
     * clickableButton, and color is passed on to ComposeInterop.rememberRipple.
     */
    public static final Modifier rippleClickable(Modifier rippleClickable, final boolean enabled, final long color, final Function0 onClick) {
        Intrinsics.checkNotNullParameter(rippleClickable, "$this$rippleClickable");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        return ComposedModifierKt.composed(rippleClickable, InspectableValueKt.getNoInspectorInfo(), new Function3<Modifier, Composer, Integer, Modifier>() {
            public final Modifier invoke(Modifier composed, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.startReplaceableGroup(885786535);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(885786535, changed, -1, "org.evrania.android.presentation.extensions.rippleClickable.<anonymous> (ComposeExtensions.kt:97)");
                }
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
                // With enabled false no ripple is remembered and the indication is null, so
                // clickableButton gets the same arguments as in noRippleClickable except that the
                // flag is false.
                Indication ripple = enabled ? ComposeInterop.rememberRipple(color, composer, 0) : null;
                Function0<Unit> function0 = onClick;
                Modifier modifierClickable$default = ComposeInterop.clickableButton(composed, interactionSource, ripple, enabled, function0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return modifierClickable$default;
            }

            @Override
            public Modifier invoke(Modifier modifier, Composer composer, Integer num) {
                return invoke(modifier, composer, num.intValue());
            }
        });
    }

    /**
     * Bit 1 of mask replaces onClick with EmptyClickHandler.INSTANCE and bit 2 replaces
     * onLongClick with EmptyLongClickHandler.INSTANCE; mask 2 keeps the given click handler and
     * makes a long press do nothing.
     */
    public static Modifier rippleCombineClickable$default(Modifier modifier, Function0 function0, Function0 function02, int mask, Object marker) {
        if ((mask & 1) != 0) {
            function0 = EmptyClickHandler.INSTANCE;
        }
        if ((mask & 2) != 0) {
            function02 = EmptyLongClickHandler.INSTANCE;
        }
        return rippleCombineClickable(modifier, function0, function02);
    }

    /**
     * Like the single-handler rippleClickable, but hands a click and a long-click handler, with a
     * remembered ripple, to ComposeInterop.combinedClickableButton.
     */
    public static final Modifier rippleCombineClickable(Modifier modifier, final Function0 onClick, final Function0 onLongClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new Function3<Modifier, Composer, Integer, Modifier>() {
            public final Modifier invoke(Modifier composed, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                composer.startReplaceableGroup(-953525941);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-953525941, changed, -1, "org.evrania.android.presentation.extensions.rippleCombineClickable.<anonymous> (ComposeExtensions.kt:136)");
                }
                composer.startReplaceableGroup(-492369756);
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
                Indication ripple = ComposeInterop.rememberRipple(composer, 0);
                Function0<Unit> function0 = onLongClick;
                Function0<Unit> function02 = onClick;
                // combinedClickableButton takes the long-click handler before the click handler;
                // swapping the two arguments would swap the gestures.
                Modifier modifierCombinedClickable = ComposeInterop.combinedClickableButton(composed, interactionSource, ripple, function0, function02);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return modifierCombinedClickable;
            }

            @Override
            public Modifier invoke(Modifier modifier2, Composer composer, Integer num) {
                return invoke(modifier2, composer, num.intValue());
            }
        });
    }

    /**
     * Converts through ComposeInterop.dpToPx using the Density from LocalDensity, so the result
     * follows the density in effect at the call site, including any override of LocalDensity.
     */
    public static final float toPx(float dp, Composer composer, int $changed) {
        composer.startReplaceableGroup(1791275423);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1791275423, $changed, -1, "org.evrania.android.presentation.extensions.toPx (ComposeExtensions.kt:63)");
        }
        float px = ComposeInterop.dpToPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return px;
    }
}
