/*
 * Shared three-argument content lambda taking an i0_2 receiver named TextButton. It looks up
 * StringIds.onboardingButtonLabel through a2.f_2.a and hands that text with
 * ThemeColors.textButtonColor() to n1_2.b. Its single INSTANCE backs
 * OnboardingScreenSingletons.lambda2.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.resources.StringIds;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o0.n1_2;

import z.i0_2;

final class OnboardingScreenLambda2 extends Lambda implements Function3 {
    public static final OnboardingScreenLambda2 INSTANCE = new OnboardingScreenLambda2();

    OnboardingScreenLambda2() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((i0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(i0_2 TextButton, Composer composer, int changed) {
        // A null receiver throws here, before any composer call.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // On a flag match with composer.u() true, composer.A() is called and nothing else runs.
        if ((changed & 81) == 16 && composer.u()) {
            composer.A();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-775295300, changed, -1, "org.evrania.android.presentation.ui.onboarding.ComposableSingletons$OnboardingScreenKt.lambda-2.<anonymous> (OnboardingScreen.kt:207)");
        }
        String buttonText = a2.f_2.a(StringIds.onboardingButtonLabel, composer, 0);
        // Only the text and color are set; the other arguments are zeros, nulls or false, followed
        // by fixed flag values.
        n1_2.b(buttonText, null, ThemeColors.textButtonColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
