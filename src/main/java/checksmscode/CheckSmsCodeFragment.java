/*
 * Hosts the SMS-code check screen: after Dagger injection in onAttach, onCreateView returns a
 * ComposeView whose content reads the phone, code and code length from the view model and passes
 * its handlers to CheckSmsCodeScreen. The view model is created lazily in the fragment's own
 * ViewModelStore through the injected viewModelFactory, so it must not be read before onAttach.
 * onViewCreated initialises it with the Backstack and the CheckSmsCodeKey. It then shows each
 * message as a Snackbar and drives a progress dialog from the loading flag; onDestroyView
 * dismisses that dialog.
 */
package checksmscode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import app.extensions.ComposeExtensionsKt;
import app.extensions.FlowCollectionKt;

import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.zhuinden.simplestack.Backstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.evrania.android.EvraNiaApplication;

import navigation.BaseNavigationKey;

import app.attachments2.ProgressDialogBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;


import app.base.BaseFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Экран проверки смс-кода.
 */
public final class CheckSmsCodeFragment extends BaseFragment {
    /**
     * Lazy delegate from createViewModelLazy; the view model is built on the first getValue, not
     * in the constructor, so the first read must come after injection, or getViewModelFactory
     * throws.
     */
    private final Lazy viewModel;
    /**
     * Current progress dialog, or null; it is replaced on each true loading value and dismissed
     * and cleared in onDestroyView.
     */
    private ProgressDialog progressDialog;
    /**
     * Public so the injector can assign them directly; both stay null until injection, and their
     * getters throw while unset.
     */
    public ProgressDialogBuilder progressDialogHelper;
    public ViewModelProvider.Factory viewModelFactory;

    public CheckSmsCodeFragment() {
        super(0, 1, null);
        // The producer is called only when the lazy creates the view model, so it reads
        // viewModelFactory at that moment rather than at construction, when the field is still
        // null.
        Function0 factoryProducer = new Function0() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return CheckSmsCodeFragment.this.getViewModelFactory();
            }
        };
        // The owner is this fragment itself, so the view model is kept in the fragment's
        // ViewModelStore.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // The owner lazy is shared by the store and the creation extras producers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(ownerProvider));
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // fragment's default creation extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckSmsCodeViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), factoryProducer);
    }

    private final CheckSmsCodeViewModel getViewModel() {
        return (CheckSmsCodeViewModel) viewModel.getValue();
    }

    public final ProgressDialogBuilder getProgressDialogHelper() {
        ProgressDialogBuilder progressDialogBuilder = progressDialogHelper;
        if (progressDialogBuilder != null) {
            return progressDialogBuilder;
        }
        // throwUninitializedPropertyAccessException throws, so the null return after it is not
        // reached; getViewModelFactory follows the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("progressDialogHelper");
        return null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection through the application component comes before super.onAttach and before
        // onCreateView and onViewCreated. Those steps reach the injected fields through the view
        // model lazy and the loading collector.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The content is set once here; later state changes rerun only SmsCodeContent through
        // recomposition, not onCreateView.
        ComposeView createComposeView = ComposeExtensionsKt.createComposeView(this, context);
        createComposeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1682858981, true, new SmsCodeContent()));
        return createComposeView;
    }

    /**
     * Root composable body: reads the view model's phone, code and code-length flows as Compose
     * State and passes their current values plus four bound handlers to CheckSmsCodeScreen.
     */
    private final class SmsCodeContent extends Lambda implements Function2 {
        public SmsCodeContent() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The unwrap helpers read State.getValue inside composition, so later emissions on the
         * flows trigger recomposition; unwrapLength casts to Number to unbox the int.
         */
        private static final String unwrapPhone(State state) {
            return (String) state.getValue();
        }

        private static final String unwrapCode(State state) {
            return (String) state.getValue();
        }

        private static final int unwrapLength(State state) {
            return ((Number) state.getValue()).intValue();
        }

        public final void invoke(Composer composer, int i) {
            // Runs the body unless the changed flags in i and the composer together allow
            // skipping; in that case skipToGroupEnd keeps the earlier output.
            if ((i & 11) != 2 || !composer.getSkipping()) {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1682858981, i, -1, "org.evrania.android.presentation.ui.registration.checksmscode.CheckSmsCodeFragment.onCreateView.<anonymous>.<anonymous> (CheckSmsCodeFragment.kt:57)");
                }
                // Each getter's flow becomes State through collectAsState; the values read below
                // are whatever those flows last delivered.
                State phoneState = SnapshotStateKt.collectAsState(viewModelOf(CheckSmsCodeFragment.this).getPhone(), null, composer, 8, 1);
                State codeState = SnapshotStateKt.collectAsState(viewModelOf(CheckSmsCodeFragment.this).getCode(), null, composer, 8, 1);
                State lengthState = SnapshotStateKt.collectAsState(viewModelOf(CheckSmsCodeFragment.this).getCodeLength(), null, composer, 8, 1);
                String phone = unwrapPhone(phoneState);
                String code = unwrapCode(codeState);
                int codeLength = unwrapLength(lengthState);
                // Handlers are bound references to the current view model and are created anew on
                // each pass; they forward code edits, user code changes, back clicks and resend
                // clicks.
                Function1 lambda = new OnCodeChangeRef(viewModelOf(CheckSmsCodeFragment.this));
                Function0 lambda2 = new OnUserChangeCodeRef(viewModelOf(CheckSmsCodeFragment.this));
                Function0 lambda3 = new OnBackClickRef(viewModelOf(CheckSmsCodeFragment.this));
                Function0 lambda4 = new OnResendCodeClickRef(viewModelOf(CheckSmsCodeFragment.this));
                // Arguments go in the order phone, code, length, then the four handlers in the
                // order they were built above.
                CheckSmsCodeScreenKt.CheckSmsCodeScreen(phone, code, codeLength, lambda, lambda2, lambda3, lambda4, composer, 0);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping leaves the previously emitted screen in place without reading any
                // state.
                composer.skipToGroupEnd();
            }
        }
    }

    /**
     * Static bridge so the inner composable class reaches the private getViewModel; each call
     * returns the same lazily created instance.
     */
    public static final CheckSmsCodeViewModel viewModelOf(CheckSmsCodeFragment checkSmsCodeFragment) {
        return checkSmsCodeFragment.getViewModel();
    }

    @Override
    public void onDestroyView() {
        // Dismisses any dialog still held and clears the field before the base class tears down
        // the view, so no progress dialog outlives it and a later view starts without a stale
        // reference.
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CheckSmsCodeViewModel viewModel2 = getViewModel();
        // The Backstack comes from the navigator attached to this context; init receives it
        // together with the key each time a view is created, including when the view is recreated.
        Backstack coroutineScope = com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext());
        // getKey returns this fragment's navigation key; the cast below requires a CheckSmsCodeKey
        // and throws ClassCastException for any other key type.
        BaseNavigationKey key = (navigation.BaseNavigationKey) getKey();
        Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        viewModel2.init(coroutineScope, (CheckSmsCodeKey) key);
        // Each emitted string becomes a Snackbar on the current view; collection goes through
        // collectWithLifecycle with the STARTED state.
        FlowCollectionKt.collectWithLifecycle(this, getViewModel().getMessages(), androidx.lifecycle.Lifecycle.State.STARTED, new FlowCollector() {
            @Override
            public Object emit(Object obj, Continuation continuation) {
                String str = (String) obj;
                Snackbar.make(CheckSmsCodeFragment.this.requireView(), str, 0).show();
                return Unit.INSTANCE;
            }
        });
        FlowCollectionKt.collectWithLifecycle(this, getViewModel().getLoading(), androidx.lifecycle.Lifecycle.State.STARTED, new FlowCollector() {
            @Override
            public Object emit(Object obj, Continuation continuation) {
                // A true value replaces the dialog: the previous one is dismissed first so
                // repeated true values do not stack dialogs, then a new one is built from the
                // injected builder and stored.
                if (((Boolean) obj).booleanValue()) {
                    CheckSmsCodeFragment checkSmsCodeFragment = CheckSmsCodeFragment.this;
                    Dialog previous = checkSmsCodeFragment.progressDialog;
                    if (previous != null) {
                        previous.dismiss();
                    }
                    ProgressDialogBuilder progressDialogHelper = checkSmsCodeFragment.getProgressDialogHelper();
                    Context context = CheckSmsCodeFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    checkSmsCodeFragment.progressDialog = progressDialogHelper.createDialog(context);
                } else {
                    // A false value only dismisses; the field keeps the dismissed dialog until the
                    // next true value or until onDestroyView clears it.
                    Dialog dialog = CheckSmsCodeFragment.this.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }
}
