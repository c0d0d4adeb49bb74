/*
 * Shared two-argument content lambda that passes the resource for DrawableIds.onboardingImage and
 * ThemeColors.iconTint() to a0_2.a. Its single INSTANCE is reused by
 * OnboardingScreenSingletons.lambda1.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.res.DrawableIds;
import app.ui.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import o0.a0_2;

final class OnboardingScreenLambda1 extends Lambda implements Function2 {
    public static final OnboardingScreenLambda1 INSTANCE = new OnboardingScreenLambda1();

    OnboardingScreenLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // If the flags match this pattern and composer.u() is true, composer.A() is called and the
        // body returns before any content call.
        if ((changed & 11) == 2 && composer.u()) {
            composer.A();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(393138749, changed, -1, "org.evrania.android.presentation.ui.onboarding.ComposableSingletons$OnboardingScreenKt.lambda-1.<anonymous> (OnboardingScreen.kt:175)");
        }
        a0_2.a(a2.c_2.d(DrawableIds.onboardingImage, composer, 0), null, null, ThemeColors.iconTint(), composer, 3128, 4);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }
}
