/*
 * Holds two reusable composable lambdas for the phone registration screen. One draws the
 * Drawable2.icon painter and one shows the StringIds.label text, both in ThemeColors.themeColor().
 * Each lambda is wrapped once in a static field through composableLambdaInstance and exposed
 * through the getters on the shared INSTANCE, so callers pass the same object on every
 * composition.
 */
package app.registration.smsresend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import o0.a0_2;
import o0.n1_2;

import app.resources.Drawable2;
import app.resources.StringIds;

import app.ui.theme.ThemeColors;

public final class ComposableSingletons {
    /**
     * Each field's integer key is the same one its lambda hands to traceEventStart; changing one
     * without the other makes traces point at a different group. The false flag leaves the lambda
     * untracked, which fits since neither body reads a captured value.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(172826498, false, Lambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(362338669, false, Lambda2.INSTANCE);
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    // Icon tinted with the theme colour.
    static final class Lambda1 extends Lambda implements Function2 {
        public static final Lambda1 INSTANCE = new Lambda1();

        Lambda1() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Adapts the generic Function2 call: casts the composer, unboxes the change flags and
            // returns Unit as Kotlin function types require.
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // When the change flags masked with 11 equal 2, no input changed; if the composer also
            // allows skipping, the whole group is skipped and the last output stays.
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172826498, i, -1, "org.evrania.android.presentation.ui.registration.phoneregistration.ComposableSingletons$PhoneRegistrationScreenKt.lambda-1.<anonymous> (PhoneRegistrationScreen.kt:123)");
            }
            // Loads Drawable2.icon as a painter inside the current composition and passes it with
            // the theme colour to a0_2.a.
            a0_2.a(PainterResources_androidKt.painterResource(Drawable2.icon, composer, 0), null, null, ThemeColors.themeColor(), composer, 3128, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    // Text in the theme colour.
    static final class Lambda2 extends Lambda implements Function2 {
        public static final Lambda2 INSTANCE = new Lambda2();

        Lambda2() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(362338669, i, -1, "org.evrania.android.presentation.ui.registration.phoneregistration.ComposableSingletons$PhoneRegistrationScreenKt.lambda-2.<anonymous> (PhoneRegistrationScreen.kt:199)");
            }
            // Resolves StringIds.label for the current configuration and passes it with the theme
            // colour to n1_2.b; every other argument is given as zero, null or false.
            n1_2.b(StringResources_androidKt.stringResource(StringIds.label, composer, 0), null, ThemeColors.themeColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Both getters return the static instances, so repeated calls give the same object.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
