/*
 * Static hook through which dependency injection sets the fragment's public viewModelFactory
 * field; the class keeps no state of its own.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class OnboardingFragmentInjector implements MembersInjector<OnboardingFragment> {
    public static void injectViewModelFactory(OnboardingFragment onboardingFragment, ViewModelProvider.Factory factory) {
        onboardingFragment.viewModelFactory = factory;
    }
}
