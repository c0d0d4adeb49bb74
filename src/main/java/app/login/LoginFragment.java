/*
 * Hosts the login screen in a ComposeView and connects it to a LoginViewModel. The view model is
 * created lazily in this fragment's own ViewModelStore, using a factory injected into
 * viewModelFactory during onAttach. The constructor only wires the lazies, so nothing is built
 * until getViewModel is first called. onCreateView turns four view model flows into Compose State
 * and passes their values and six bound handler references to LoginScreenKt.LoginScreen.
 * onViewCreated reports that the screen was entered, passing the backstack and this fragment's
 * LoginKey.
 */
package app.login;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.extensions.ComposeExtensionsKt;
import app.validation.ValidationResult;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.EvraNiaApplication;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class LoginFragment extends BaseFragment {
    /**
     * Returns the same LoginViewModel on every access once created, and the factory is consulted
     * only at that first creation.
     */
    private final Lazy viewModel$delegate;

    public LoginFragment() {
        super(0, 1, null);
        // Supplies the injected factory to the lazily created view model.
        final class FactoryProducer extends Lambda implements kotlin.jvm.functions.Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return LoginFragment.this.getViewModelFactory();
            }
        }
        // The chain below runs from FragmentProvider (this fragment) through
        // ViewModelStoreOwnerProvider (a cast to ViewModelStoreOwner) to a lazy owner shared by
        // the store getter and the extras provider.
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means no locking, so this lazy must be resolved from a single thread.
        Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // With a null extras producer, CreationExtrasProvider falls back to this fragment's
        // default creation extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasProvider(null, owner), factoryProducer);
    }

    /**
     * Static accessor that lets LoginContent reach the private getViewModel.
     */
    public static final LoginViewModel viewModelOf(LoginFragment fragment) {
        return fragment.getViewModel();
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Public so that LoginFragmentInjector.injectViewModelFactory can assign it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Throws UninitializedPropertyAccessException until injection sets the field, so the return
     * null after that call is never reached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so the factory is set before any later callback
        // can read the view model.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView createComposeView = ComposeExtensionsKt.createComposeView(this, requireContext);
        final class LoginContent extends Lambda implements kotlin.jvm.functions.Function2 {
            LoginContent() {
                super(2);
            }

            /**
             * Each helper casts the current State value. Reading a State during composition makes
             * this lambda recompose when that value changes.
             */
            private static boolean isLoading(State state) {
                return (Boolean) state.getValue();
            }

            private static ValidationResult emailValue(State state) {
                return (ValidationResult) state.getValue();
            }

            private static ValidationResult passwordValue(State state) {
                return (ValidationResult) state.getValue();
            }

            private static boolean isPinPromptVisible(State state) {
                return (Boolean) state.getValue();
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Runs the body unless changed & 11 equals 2 and the composer is skipping, in
                // which case skipToGroupEnd keeps the previous output. Changed 2 while skipping
                // skips; changed 3 always runs.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1513936683, changed, -1, "org.evrania.android.presentation.ui.login.LoginFragment.onCreateView.<anonymous>.<anonymous> (LoginFragment.kt:44)");
                    }
                    LoginFragment loginFragment = LoginFragment.this;
                    // Each flow is collected into a State tied to this composition, and every
                    // viewModelOf call returns the same view model.
                    State loadingState = SnapshotStateKt.collectAsState(LoginFragment.viewModelOf(loginFragment).getLoadingFlow(), null, composer, 8, 1);
                    State emailState = SnapshotStateKt.collectAsState(LoginFragment.viewModelOf(loginFragment).getEmailFlow(), null, composer, 8, 1);
                    State passwordState = SnapshotStateKt.collectAsState(LoginFragment.viewModelOf(loginFragment).getPasswordFlow(), null, composer, 8, 1);
                    State pinPromptState = SnapshotStateKt.collectAsState(LoginFragment.viewModelOf(loginFragment).getShowPinPromptFlow(), null, composer, 8, 1);
                    // The six handlers are new objects on each run. Kotlin function references
                    // with the same owner, name, signature and bound receiver still compare equal.
                    LoginScreenKt.LoginScreen(
                            emailValue(emailState), passwordValue(passwordState), isPinPromptVisible(pinPromptState), isLoading(loadingState),
                            new EmailChangeHandler(LoginFragment.viewModelOf(loginFragment)),
                            new PasswordChangeHandler(LoginFragment.viewModelOf(loginFragment)),
                            new ForgotPasswordHandler(LoginFragment.viewModelOf(loginFragment)),
                            new HaveNotAccountHandler(LoginFragment.viewModelOf(loginFragment)),
                            new LoginClickHandler(LoginFragment.viewModelOf(loginFragment)),
                            new DebugButtonHandler(LoginFragment.viewModelOf(loginFragment)),

                            composer,

                            0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        // The key matches the one given to traceEventStart above.
        createComposeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1513936683, true, new LoginContent()));
        return createComposeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The cast throws ClassCastException if getKey() is not a LoginKey. This runs after
        // onAttach has injected the factory.
        getViewModel().onScreenEntered(com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext()), (LoginKey) getKey());
    }
}
