/*
 * Fragment navigator that chooses animations by which keys enter and leave, with special cases for
 * the PIN screen. It attaches and detaches fragments instead of adding and removing them. Each
 * apply hook sets animations on the transaction the base class builds for a single state change.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zhuinden.simplestack.StateChange;

import fragments.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

import app.main.MainScreenKey;

import onboarding.OnboardingKey;

import pin.PinOperation;

import app.pin.PinKey;

import app.resources.AnimationIds;

public final class FragmentSwapNavigator extends FragmentNavigator {
    public FragmentSwapNavigator(FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override
    protected boolean isFragmentAdded(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.isAdded();
    }

    @Override
    protected void applyPopAnimation(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
        Intrinsics.checkNotNullParameter(stateChange, "stateChange");
        // Custom animations apply only when leaving a PinKey in CHECK_PIN_RUNNING mode. Any other
        // previous key, including none, falls back to the base pop animation.
        Object topPrevious = stateChange.topPreviousKey();
        if (topPrevious instanceof PinKey) {
            if (((PinKey) topPrevious).getPinMode() == PinOperation.CHECK_PIN_RUNNING) {
                int popEnterAnim = AnimationIds.enterAnimation;
                int popExitAnim = AnimationIds.exitAnimation;
                // The same pair fills both the normal and the pop slots, so reversing this
                // transaction animates the same way.
                fragmentTransaction.setCustomAnimations(popEnterAnim, popExitAnim, popEnterAnim, popExitAnim);
            } else {
                super.applyPopAnimation(fragmentTransaction, stateChange);
            }
        } else {
            super.applyPopAnimation(fragmentTransaction, stateChange);
        }
    }

    @Override
    protected void applyPushAnimation(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
        Intrinsics.checkNotNullParameter(stateChange, "stateChange");
        Object topNew = stateChange.topNewKey();
        Intrinsics.checkNotNullExpressionValue(topNew, "topNewKey(...)");
        // Pushing any PinKey puts the popEnterAnimation and popExitAnimation IDs into the enter
        // and exit slots of both pairs; any other key gets the base push animation.
        if (!(topNew instanceof PinKey)) {
            super.applyPushAnimation(fragmentTransaction, stateChange);
        } else {
            int exitAnim = AnimationIds.popEnterAnimation;
            int enterAnim = AnimationIds.popExitAnimation;
            fragmentTransaction.setCustomAnimations(exitAnim, enterAnim, exitAnim, enterAnim);
        }
    }

    @Override
    protected void applyTransition(FragmentTransaction fragmentTransaction, StateChange stateChange) {
        Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
        Intrinsics.checkNotNullParameter(stateChange, "stateChange");
        Object topPreviousKey = stateChange.topPreviousKey();
        Object topNew = stateChange.topNewKey();
        Intrinsics.checkNotNullExpressionValue(topNew, "topNewKey(...)");
        // Going from a PinKey to MainScreenKey or OnboardingKey uses those same pop-style
        // animations. Every other case, including no previous key, gets a plain fade.
        if (topPreviousKey instanceof PinKey) {
            if (!(topNew instanceof MainScreenKey) && !(topNew instanceof OnboardingKey)) {
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            } else {
                int exitAnim = AnimationIds.popEnterAnimation;
                int enterAnim = AnimationIds.popExitAnimation;
                fragmentTransaction.setCustomAnimations(exitAnim, enterAnim, exitAnim, enterAnim);
            }
        } else {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
    }

    @Override
    protected void attachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Attach and detach keep the fragment registered with the manager while it is off screen,
        // and its view is rebuilt on attach.
        fragmentTransaction.attach(fragment);
    }

    @Override
    protected void detachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentTransaction, "fragmentTransaction");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragmentTransaction.detach(fragment);
    }
}
