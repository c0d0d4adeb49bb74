/*
 * Wraps a bound reference to an OnboardingViewModel's setOnboardingShownAndGoToMainScreen as a
 * no-argument function, so UI code can call it without holding the view model.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FinishOnboardingFunction extends FunctionReferenceImpl implements Function0 {
    FinishOnboardingFunction(Object receiver) {
        super(0, receiver, OnboardingViewModel.class, "setOnboardingShownAndGoToMainScreen", "setOnboardingShownAndGoToMainScreen()V", 0);
    }

    @Override
    public Object invoke() {
        finishOnboarding();
        return Unit.INSTANCE;
    }

    public final void finishOnboarding() {
        ((OnboardingViewModel) this.receiver).setOnboardingShownAndGoToMainScreen();
    }
}
