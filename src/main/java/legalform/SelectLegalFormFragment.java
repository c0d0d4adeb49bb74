/*
 * Hosts the legal-form selection screen in a ComposeView and connects it to a
 * SelectLegalFormViewModel. The constructor only builds a lazy view-model lookup. The factory that
 * lookup needs is injected in onAttach, and onViewCreated initialises the view model with the
 * backstack and this fragment's key. ScreenContent reads the view model each time it composes. It
 * collects the completion and error values as state, draws the screen with a reference to
 * setupLegalForm, and shows a completion dialog or an error dialog whenever the matching value is
 * true.
 */
package legalform;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import app.resources.Drawable;
import app.resources.StringIds;

import app.base.BaseFragment;

import com.zhuinden.simplestack.Backstack;

import app.extensions.ComposeExtensionsKt;

import app.ui.component.DialogKt;

import navigation.BaseNavigationKey;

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

import com.zhuinden.simplestack.navigator.Navigator;

import app.mvp.BaseViewModel;

public final class SelectLegalFormFragment extends BaseFragment {
    private final Lazy viewModelLazy;
    public ViewModelProvider.Factory viewModelFactory;

    public SelectLegalFormFragment() {
        super(0, 1, null);
        // The factory producer only reads viewModelFactory when the lazy is resolved, so building
        // it here, before injection, is fine.
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store owner is resolved lazily from the fragment itself
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // createViewModelLazy receives the view-model class, a store taken from the lazily
        // resolved owner, extras from a CreationExtrasProvider with no producer (which therefore
        // always falls back to the owner's defaults) and the injected factory. Nothing is created
        // until the lazy is first read. Because ownerLazy uses LazyThreadSafetyMode.NONE, the two
        // providers that share it should be called from one thread.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectLegalFormViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    /**
     * The first call creates or fetches the view model through the factory; later calls return the
     * same instance. A call before onAttach has run throws.
     */
    private final SelectLegalFormViewModel getViewModel() {
        return (SelectLegalFormViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Root composable content, created for each view with a reference back to the fragment so it
     * can reach the view model on every composition.
     */
    static final class ScreenContent extends Lambda implements Function2 {
        final SelectLegalFormFragment fragment;

        ScreenContent(SelectLegalFormFragment fragment) {
            super(2);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer it, int $changed) {
            if (($changed & 11) != 2 || !it.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1510138458, $changed, -1, "org.evrania.android.presentation.ui.registration.selectlegalform.SelectLegalFormFragment.onCreateView.<anonymous>.<anonymous> (SelectLegalFormFragment.kt:53)");
                }
                // Both values are collected as Compose state, so a new emission from either source
                // recomposes this lambda and re-evaluates the dialog conditions below.
                State isCompleteState = SnapshotStateKt.collectAsState(SelectLegalFormFragment.viewModelOf(this.fragment).getRegistrationCompleteState(), null, it, 8, 1);
                State isErrorDialogVisibleState = SnapshotStateKt.collectAsState(SelectLegalFormFragment.viewModelOf(this.fragment).getErrorDialogState(), null, it, 8, 1);
                // The screen gets a reference bound to the current view model, so any LegalForm it
                // passes goes to setupLegalForm.
                SelectLegalFormScreenKt.selectLegalFormScreen(new LegalFormSetupFunction(SelectLegalFormFragment.viewModelOf(this.fragment)), it, 0);
                // The completion dialog sits in its own replaceable group, so the composer can add
                // or drop it as a unit when the state flips without shifting the slots that
                // follow.
                it.startReplaceableGroup(-1380045687);
                if (SelectLegalFormFragment.isRegistrationComplete(isCompleteState)) {
                    Painter icon = PainterResources_androidKt.painterResource(Drawable.registrationIcon, it, 0);
                    SelectLegalFormViewModel actionViewModel = SelectLegalFormFragment.viewModelOf(this.fragment);
                    SelectLegalFormViewModel callbackViewModel = SelectLegalFormFragment.viewModelOf(this.fragment);
                    // Two separate function-reference objects are made, but both call
                    // onRegistrationComplete, so either callback slot they fill triggers the same
                    // view-model method.
                    DialogKt.Dialog(0L, icon, new RegistrationCompleteAction(actionViewModel), new RegistrationCompleteCallback(callbackViewModel), false, StringResources_androidKt.stringResource(StringIds.registrationCompleteTitle, it, 0), StringResources_androidKt.stringResource(StringIds.registrationCompleteMessage, it, 0), StringResources_androidKt.stringResource(StringIds.registrationCompleteButton, it, 0), null, it, 64, 273);
                }
                it.endReplaceableGroup();
                if (SelectLegalFormFragment.isErrorDialogVisible(isErrorDialogVisibleState)) {
                    // This dialog gets no icon or callbacks, passes true where the completion
                    // dialog passes false, and shows only the StringIds.errorMessage text.
                    DialogKt.Dialog(0L, null, null, null, true, null, StringResources_androidKt.stringResource(StringIds.errorMessage, it, 0), null, null, it, 24576, 431);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            it.skipToGroupEnd();
        }
    }

    /**
     * Unboxes the collected value, so the state must hold a non-null Boolean; a null would throw
     * NullPointerException here.
     */
    private static final boolean isRegistrationComplete(State<Boolean> isCompleteState) {
        return ((Boolean) isCompleteState.getValue()).booleanValue();
    }

    private static final boolean isErrorDialogVisible(State<Boolean> isErrorDialogVisibleState) {
        return ((Boolean) isErrorDialogVisibleState.getValue()).booleanValue();
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Reached only when onAttach has not yet injected the factory. The Kotlin helper always
        // throws UninitializedPropertyAccessException, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step can resolve the view model through ViewModelFactoryProducer.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView = ComposeExtensionsKt.createComposeView(this, requireContext);
        // Unlike the shared singletons, this wrapper is tracked and holds a fresh ScreenContent
        // bound to this fragment, made each time a view is created.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1510138458, true, new ScreenContent(this)));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseViewModel viewModel = getViewModel();
        Backstack requireComponent = Navigator.getBackstack(requireContext());
        BaseNavigationKey key = (BaseNavigationKey) getKey();
        Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        // init receives the backstack found from the context and this fragment's key cast to
        // BaseNavigationKey; a key of another type would fail the cast with ClassCastException.
        viewModel.init(requireComponent, key);
    }

    /**
     * Defers reading the injected factory until the view model is first requested, which is what
     * lets the constructor build the lazy before injection.
     */
    static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        final SelectLegalFormFragment fragment;

        ViewModelFactoryProducer(SelectLegalFormFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.fragment.getViewModelFactory();
        }
    }

    /**
     * Static bridge that lets ScreenContent reach the private getViewModel; once resolved, every
     * call returns the same instance.
     */
    public static final SelectLegalFormViewModel viewModelOf(SelectLegalFormFragment fragment) {
        return fragment.getViewModel();
    }
}
