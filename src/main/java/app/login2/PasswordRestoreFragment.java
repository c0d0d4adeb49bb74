/*
 * Hosts the password restore screen in a Compose view backed by an EmailLoginViewModel. The view
 * model is created lazily through a chain of providers: the fragment is the store owner, its
 * default extras are used, and the injected factory builds the instance. onAttach injects
 * dependencies before anything reads the view model. onCreateView collects the loading, email and
 * completion flows as Compose state to drive the screen and the success dialog. onViewCreated
 * hands the view model the backstack and this screen's navigation key.
 */
package app.login2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.extensions.ComposeExtensionsKt;
import app.resources.Drawables;
import app.resources.StringIds;
import app.ui.component.DialogKt;
import app.validation.ValidationResult;
import navigation.BaseNavigationKey;
import com.zhuinden.simplestack.Backstack;

import org.evrania.android.EvraNiaApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PasswordRestoreFragment extends BaseFragment {
    /**
     * Assigned through PasswordRestoreFragmentInjector and read only through getViewModelFactory,
     * which throws if it is still unset.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds the lazily created view model. The first getValue builds it from the providers set up
     * in the constructor, and later calls reuse the same instance.
     */
    private final Lazy viewModel$delegate;

    public PasswordRestoreFragment() {
        super(0, 1, null);
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return PasswordRestoreFragment.this.getViewModelFactory();
            }
        }
        // The factory is fetched only when the view model is first created, so viewModelFactory
        // may still be unset while the constructor runs.
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider();
        Function0 ownerProducer = new FragmentOwnerProvider(this);
        // The store and extras providers below share this owner lazy, so the owner is resolved
        // once. NONE skips synchronization, so the lazy must be read from a single thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        // The store comes from the fragment's ViewModelStore. Extras fall back to the fragment's
        // defaults because no explicit producer is given, and the injected factory creates the
        // instance.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmailLoginViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), factoryProducer);
    }

    private final EmailLoginViewModel getViewModel() {
        return (EmailLoginViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach and before any view model access, because creating
        // the view model needs viewModelFactory.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = ComposeExtensionsKt.createComposeView(this, requireContext);
        final class PasswordRestoreContent extends Lambda implements Function2 {
            PasswordRestoreContent() {
                super(2);
            }

            @Override
            public Unit invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips the body when the change flags show no relevant input changed and the
                // composer allows skipping.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1750963307, changed, -1, "org.evrania.android.presentation.ui.passwordrestore.PasswordRestoreFragment.onCreateView.<anonymous>.<anonymous> (PasswordRestoreFragment.kt:52)");
                    }
                    // Collecting each flow as Compose state means every new emission recomposes
                    // this content with the latest value.
                    State<Boolean> loadingState = SnapshotStateKt.collectAsState(getViewModel().getObserveLoading(), null, composer, 8, 1);
                    State<ValidationResult> emailState = SnapshotStateKt.collectAsState(getViewModel().getObserveEmail(), null, composer, 8, 1);
                    State<Boolean> successDialogState = SnapshotStateKt.collectAsState(getViewModel().getObserveCompleted(), null, composer, 8, 1);
                    // The screen gets the current email and loading values plus callbacks bound to
                    // the same view model. Email edits go to setEmail, back goes to goBack and
                    // restore goes to submitEmail.
                    PasswordRestoreScreenKt.PasswordRestoreScreen(emailState.getValue(), loadingState.getValue(), new EmailChangeFunction(getViewModel()), new BackClickFunction(getViewModel()), new RestoreClickFunction(getViewModel()), composer, 0);
                    // The dialog is built only while the completion state is true. Its message is
                    // formatted with the current email text.
                    if (successDialogState.getValue()) {
                        // Confirming and dismissing the dialog both acknowledge the success
                        DialogKt.Dialog(0L, PainterResources_androidKt.painterResource(Drawables.successDialogIcon, composer, 0), new SuccessDialogOkClickFunction(getViewModel()), new SuccessDialogOkClickAltFunction(getViewModel()), false, StringResources_androidKt.stringResource(StringIds.successDialogTitle, composer, 0), StringResources_androidKt.stringResource(StringIds.successDialogMessage, new Object[]{emailState.getValue().getText()}, composer, 64), StringResources_androidKt.stringResource(StringIds.ok, composer, 0), null, composer, 64, 273);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // The content is registered as a composable lambda keyed by the same number its trace
        // events use, and the compose view becomes the fragment's root view.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1750963307, true, new PasswordRestoreContent()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EmailLoginViewModel viewModel = getViewModel();
        Backstack navigator = com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext());
        // The key is cast to PasswordRestoreKey, so a key of any other type throws
        // ClassCastException here. onEnter receives both the backstack found from the context and
        // this key.
        BaseNavigationKey key = (BaseNavigationKey) getKey();
        Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        viewModel.onEnter(navigator, (PasswordRestoreKey) key);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // Throws UninitializedPropertyAccessException when read before injection, for example if
        // the view model were first accessed before onAttach.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;
        }
        return factory;
    }
}
