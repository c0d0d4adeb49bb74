/*
 * Hosts the onboarding screen in Compose and connects it to an OnboardingViewModel. The view model
 * is created lazily, with the fragment itself as store owner, its default extras, and the factory
 * from viewModelFactory, which injection fills in onAttach. onCreateView sets Compose content
 * whose finish action is bound to that view model. onViewCreated hands the view model the
 * backstack and this screen's key, and a back press also completes onboarding.
 */
package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.extensions.ComposeExtensionsKt;
import app.mvp.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.evrania.android.EvraNiaApplication;

public final class OnboardingFragment extends BaseFragment {
    /**
     * Assigned by injection in onAttach; getViewModelFactory throws if it is read while still
     * null.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Resolved on its first getValue, so nothing is created until the view model is first needed.
     */
    private final Lazy viewModel;

    public OnboardingFragment() {
        super(0, 1, null);
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return OnboardingFragment.this.getViewModelFactory();
            }
        }
        // Defers reading viewModelFactory until creation time, which lets the lazy be built here
        // in the constructor before injection has run.
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store and extras providers, so both resolve to this
        // fragment; NONE means it is not synchronized.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    /**
     * Static accessor that lets the Compose content lambda reach the private getter.
     */
    public static final OnboardingViewModel viewModelOf(OnboardingFragment onboardingFragment) {
        return onboardingFragment.getViewModel();
    }

    private final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so viewModelFactory is already set by the time
        // later lifecycle steps can reach the view model.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView createComposeView = ComposeExtensionsKt.createComposeView(this, context);
        final class ContentLambda extends Lambda implements Function2 {
            ContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // When the change flags match and the composer is skipping, the group is skipped
                // and the screen is not rebuilt.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(489159621, changed, -1, "org.evrania.android.presentation.ui.onboarding.OnboardingFragment.onCreateView.<anonymous>.<anonymous> (OnboardingFragment.kt:42)");
                }
                // Each run builds a new finish callback bound to the view model, fetched through
                // the lazy.
                OnboardingScreenKt.OnboardingScreen(new FinishOnboardingFunction(OnboardingFragment.viewModelOf(OnboardingFragment.this)), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        createComposeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(489159621, true, new ContentLambda()));
        return createComposeView;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Throws when injection has not assigned the factory, so the return after it is not
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Marks onboarding shown and replaces the history with the main screen, the same steps as
        // the finish button, then always returns true.
        getViewModel().completeOnboarding();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseViewModel viewModel = getViewModel();
        // The backstack is taken from the hosting context; the cast fails with an exception if
        // getKey returns something that is not a BaseNavigationKey.
        com.zhuinden.simplestack.Backstack backstack = com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext());
        navigation.BaseNavigationKey key = (navigation.BaseNavigationKey) getKey();
        Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        // The view model is initialised with this backstack and key once the view exists.
        viewModel.init(backstack, key);
    }
}
