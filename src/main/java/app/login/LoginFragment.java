package app.login;

import ae.h_2;
import ae.i_2;
import ae.z_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.v1_2;
import androidx.lifecycle.w0_2;

import app.base.BaseFragment;
import app.extensions.ComposeExtensionsKt;
import app.validation.ValidationResult;

import ne.f0_2;
import kotlin.jvm.internal.Intrinsics;
import ne.o_2;

import org.evrania.android.EvraNiaApplication;

import q0.l3_2;
import q0.m_2;
import q0.v3_2;

import w3.p_2;

/**
 * Hosts the login screen. The view model is created lazily with the factory injected in onAttach,
 * and is held in this fragment's own store.
 */
public final class LoginFragment extends BaseFragment {
    private final h_2 viewModel$delegate;

    public LoginFragment() {
        super(0, 1, null);
        // Supplies the injected factory to the lazily created view model.
        final class FactoryProducer extends o_2 implements me.a_2 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final w0_2.c_2 invoke() {
                // This is read only when the view model is first created, which is after onAttach
                // has injected the field.
                return LoginFragment.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        h_2 owner = i_2.a(ae.l_2.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel$delegate = p_2.b(this, f0_2.b(LoginViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasProvider(null, owner), factoryProducer);
    }

    /**
     * Static accessor so the content class built in onCreateView can reach the private getter.
     */
    public static final LoginViewModel viewModelOf(LoginFragment fragment) {
        return fragment.getViewModel();
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Public so LoginFragmentInjector can assign it; nothing in this class sets it.
     */
    public w0_2.c_2 viewModelFactory;

    public final w0_2.c_2 getViewModelFactory() {
        w0_2.c_2 factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Reached only if the view model is requested before injection in onAttach.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so the factory is set before the base class
        // attaches and before any view model access.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        v1_2 createComposeView = ComposeExtensionsKt.createComposeView(this, requireContext);
        final class LoginContent extends o_2 implements me.p_2 {
            LoginContent() {
                super(2);
            }

            private static boolean isLoading(v3_2 state) {
                return (Boolean) state.getValue_2();
            }

            private static ValidationResult emailValue(v3_2 state) {
                return (ValidationResult) state.getValue_2();
            }

            private static ValidationResult passwordValue(v3_2 state) {
                return (ValidationResult) state.getValue_2();
            }

            private static boolean isPinPromptVisible(v3_2 state) {
                return (Boolean) state.getValue_2();
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((m_2) obj, ((Number) obj2).intValue());
                return z_2.a;
            }

            public final void invoke(m_2 composer, int changed) {
                if ((changed & 11) != 2 || !composer.u()) {
                    if (q0.p_2.G()) {
                        q0.p_2.S(1513936683, changed, -1, "org.evrania.android.presentation.ui.login.LoginFragment.onCreateView.<anonymous>.<anonymous> (LoginFragment.kt:44)");
                    }
                    LoginFragment loginFragment = LoginFragment.this;
                    // Each state's value is cast when read. The loading and pin prompt values are
                    // unboxed, so a null there throws.
                    v3_2 loadingState = l3_2.b(LoginFragment.viewModelOf(loginFragment).getLoadingFlow(), null, composer, 8, 1);
                    v3_2 emailState = l3_2.b(LoginFragment.viewModelOf(loginFragment).getEmailFlow(), null, composer, 8, 1);
                    v3_2 passwordState = l3_2.b(LoginFragment.viewModelOf(loginFragment).getPasswordFlow(), null, composer, 8, 1);
                    v3_2 pinPromptState = l3_2.b(LoginFragment.viewModelOf(loginFragment).getPinPromptFlow(), null, composer, 8, 1);
                    // The argument order is email, password, pin prompt, loading, which is not the
                    // order the states were collected in. Handlers are rebuilt on every run of
                    // this body, all bound to the same view model.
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
                    if (q0.p_2.G()) {
                        q0.p_2.R();
                    }
                } else {
                    composer.A();
                }
            }
        }
        createComposeView.setContent(y0.c_2.c(1513936683, true, new LoginContent()));
        return createComposeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getKey() must return a LoginKey here or the cast throws. This runs after
        // super.onViewCreated.
        getViewModel().onScreenEntered(qc.a_2.a(this), (LoginKey) getKey());
    }
}
