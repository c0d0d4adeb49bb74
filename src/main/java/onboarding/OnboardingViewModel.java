/*
 * Finishes onboarding by recording it through AuthProvider and then replacing the navigation
 * history with the main screen. Two public entry points with identical bodies serve the back press
 * and the screen's finish callback.
 */
package onboarding;

import android.app.Application;

import app.auth2.AuthProvider;
import app.main.MainScreenKey;
import app.mvp.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.zhuinden.simplestack.History;

public final class OnboardingViewModel extends BaseViewModel {
    private final AuthProvider authProvider;

    public OnboardingViewModel(Application application, AuthProvider authProvider) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        this.authProvider = authProvider;
    }

    /* Replaces the navigation history with the main screen. */
    private final void navigateToMain() {
        // The new history holds only a new MainScreenKey, so onboarding is no longer on the stack
        // after this call.
        getBackstack().setHistory(History.of(new MainScreenKey[]{new MainScreenKey(null, 1, null)}), 0);
    }

    public final void completeOnboarding() {
        // The flag is set before navigating, so it is already recorded if navigation throws.
        this.authProvider.setOnboardingShown(true);
        navigateToMain();
    }

    public final void setOnboardingShownAndGoToMainScreen() {
        this.authProvider.setOnboardingShown(true);
        navigateToMain();
    }
}
