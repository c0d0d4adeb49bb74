/*
 * Hosts the PIN screen as a fragment that receives its view-model factory by injection in onAttach
 * and obtains a PinViewModel lazily scoped to itself. Its Compose content collects the view
 * model's flows into State and passes the values, plus bound callbacks, to PinScreen and to two
 * dialogs. The view model gets the backstack and PinKey in onViewCreated, starts biometric
 * prompting in onStart, cancels the PIN in onStop, and on Back receives a callback that finishes
 * the activities. The injected factory must be set before the view model is first read.
 */
package app.pin;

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

import app.base.BaseFragment;
import app.extensions.ComposeExtensionsKt;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.ui.theme.ThemeColors;
import app.ui.component.DialogKt;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.BaseNavigationKey;
import com.zhuinden.simplestack.Backstack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.evrania.android.EvraNiaApplication;

import pin.PinOperation;

public final class PinFragment extends BaseFragment {

    /**
     * Written by Dagger during onAttach; reading it through getViewModelFactory before then
     * throws.
     */
    @NotNull
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created once in the constructor but resolved only on the first getValue. That read must come
     * after onAttach, because resolving calls the injected factory.
     */
    private final Lazy pinViewModel;

    public PinFragment() {
        super(0, 1, null);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // This lazy resolves to the fragment itself, so the view model lives in this fragment's
        // own ViewModelStore. StoreProvider and ExtrasProvider share the one lazy and so see the
        // same owner. NONE mode uses no synchronisation.
        Lazy storeOwner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new StoreOwnerProvider(fragmentProvider)
        );
        // With a null extras producer, ExtrasProvider always falls back to the fragment's default
        // creation extras.
        this.pinViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(PinViewModel.class),
                new StoreProvider(storeOwner),
                new ExtrasProvider(null, storeOwner),
                factoryProducer
        );
    }

    private final PinViewModel getPinViewModel() {
        return (PinViewModel) this.pinViewModel.getValue();
    }

    @NotNull
    public final ViewModelProvider.Factory getViewModelFactory() {
        // Throws UninitializedPropertyAccessException when injection has not run yet, the same way
        // a Kotlin lateinit read fails.
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            factory = null;
        }
        return factory;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step can resolve the view model.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = ComposeExtensionsKt.createComposeView(this, context);
        // The composable lambda is created with tracking on, so PinContentLambda runs again
        // whenever a State it read changes.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                        -603929769,
                        true,
                        new PinContentLambda()
                )
        );
        return composeView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only on first show: the fingerprint scan
        // runs while the screen is shown.
        this.getPinViewModel().startBiometric();
    }

    @Override
    public boolean onBackPressed() {
        ExitAppAction exitAppAction = new ExitAppAction();
        // Back is always consumed here; exitApp receives ExitAppAction as a callback instead of
        // the fragment finishing the activity itself.
        this.getPinViewModel().exitApp(exitAppAction);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startBiometric in onStart: every stop calls cancelPin, and the next start
        // calls startBiometric again.
        this.getPinViewModel().cancelPin();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PinViewModel pinViewModel = this.getPinViewModel();
        Backstack navigator = com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext());
        // The cast assumes this fragment was created from a PinKey, as PinKey.createFragment does;
        // init receives that key together with the current backstack.
        BaseNavigationKey key = (BaseNavigationKey) this.getKey();
        Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
        pinViewModel.init(navigator, (PinKey) key);
    }

    /**
     * Static accessor that lets the inner lambdas reach the private lazy getter.
     */
    public static final PinViewModel viewModelOf(PinFragment f) {
        return f.getPinViewModel();
    }

    /** Supplies the injected factory to the view model lazy. */
    final class ViewModelFactoryProducer extends Lambda implements Function0 {
        ViewModelFactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return PinFragment.this.getViewModelFactory();
        }
    }

    /**
     * Compose content for the fragment. It collects each view-model flow as State and splits the
     * two Pair flows into a visibility flag and a text. It then renders PinScreen, adds the logout
     * dialog while errorVisible is true, and adds a message-only dialog while the toast flag is
     * true.
     */
    final class PinContentLambda extends Lambda implements Function2 {

        PinContentLambda() {
            super(2);
        }

        /**
         * These typed accessors only cast State values; the Boolean ones also unbox, so a flow
         * emitting null would throw NullPointerException there.
         */
        private static String pinInputOf(State state) {
            return (String) state.getValue();
        }

        private static String confirmInputOf(State state) {
            return (String) state.getValue();
        }

        private static String statusTextOf(State state) {
            return (String) state.getValue();
        }

        private static PinOperation pinActionOf(State state) {
            return (PinOperation) state.getValue();
        }

        private static boolean pinEnabledOf(State state) {
            return (Boolean) state.getValue();
        }

        private static boolean loadingOf(State state) {
            return (Boolean) state.getValue();
        }

        private static boolean inputLockedOf(State state) {
            return (Boolean) state.getValue();
        }

        private static boolean showRetryOf(State state) {
            return (Boolean) state.getValue();
        }

        private static boolean delayActiveOf(State state) {
            return (Boolean) state.getValue();
        }

        private static boolean errorVisibleOf(State state) {
            return (Boolean) state.getValue();
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(@Nullable Composer $composer, int $changed) {
            // The body recomposes unless the composer reports it may skip this call; in that case
            // control jumps to skipToGroupEnd below.
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-603929769, $changed, -1, "org.evrania.android.presentation.ui.pin.PinFragment.onCreateView.<anonymous>.<anonymous> (PinFragment.kt:54)");
                }

                // Each collectAsState subscribes within the composition and triggers recomposition
                // when its flow emits. The call order must stay fixed, because Compose matches
                // remembered state by position.
                State pinInputState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getPinInput(), (CoroutineContext) null, $composer, 8, 1);
                State confirmInputState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getConfirmInput(), (CoroutineContext) null, $composer, 8, 1);
                State statusTextState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getStatusText(), (CoroutineContext) null, $composer, 8, 1);
                State pinActionState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getPinAction(), (CoroutineContext) null, $composer, 8, 1);
                State pinEnabledState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getPinEnabled(), (CoroutineContext) null, $composer, 8, 1);
                State loadingState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getLoading(), (CoroutineContext) null, $composer, 8, 1);
                State inputLockedState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getInputLocked(), (CoroutineContext) null, $composer, 8, 1);
                State showRetryState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getShowRetry(), (CoroutineContext) null, $composer, 8, 1);
                State delayActiveState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getDelayActive(), (CoroutineContext) null, $composer, 8, 1);
                State alertMessageState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getAlertMessage(), (CoroutineContext) null, $composer, 8, 1);
                // alertMessage emits a Pair of a visibility flag and a text; the text goes to
                // PinScreen together with the flag, whatever the flag's value.
                Pair alertState = (Pair) alertMessageState.getValue();
                boolean alertVisible = ((Boolean) alertState.component1()).booleanValue();
                String message = (String) alertState.component2();

                State errorVisibleState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getErrorVisible(), (CoroutineContext) null, $composer, 8, 1);

                State toastMessageState = SnapshotStateKt.collectAsState(PinFragment.viewModelOf(PinFragment.this).getToastMessage(), (CoroutineContext) null, $composer, 8, 1);
                // The toast Pair is split the same way; its text is used only by the message-only
                // dialog further down.
                Pair toastState = (Pair) toastMessageState.getValue();
                boolean toastVisible = ((Boolean) toastState.component1()).booleanValue();
                String toastMessage = (String) toastState.component2();

                String inputPin = pinInputOf(pinInputState);
                PinOperation action = pinActionOf(pinActionState);
                String status = statusTextOf(statusTextState);
                boolean enabled = pinEnabledOf(pinEnabledState);
                String confirm = confirmInputOf(confirmInputState);
                boolean showRetry = showRetryOf(showRetryState);
                boolean inputLocked = inputLockedOf(inputLockedState);
                boolean delayActive = delayActiveOf(delayActiveState);
                // New callback objects are built on every composition, each bound to the same view
                // model instance returned by the lazy.
                Function1 onKeyboardClick = new PinKeyboardClickFunction(PinFragment.viewModelOf(PinFragment.this));
                Function0 onConfirm = new ConfirmationFunction(PinFragment.viewModelOf(PinFragment.this));
                Function0 onPinEntered = new PinEnteredFunction(PinFragment.viewModelOf(PinFragment.this));
                boolean currentLoading = loadingOf(loadingState);
                // PinScreen receives the state values plus callbacks: key presses reach
                // onKeyPressed, and the pin-entered and confirmation callbacks reach onPinEntered
                // and onConfirmationPinEntered.
                PinScreenKt.PinScreen(
                        inputPin,
                        onPinEntered,
                        action,
                        status,
                        showRetry,
                        delayActive,
                        inputLocked,
                        alertVisible,
                        new HideSnackBarFunction(PinFragment.viewModelOf(PinFragment.this)),
                        message,
                        enabled,
                        currentLoading,
                        confirm,
                        onKeyboardClick,
                        onConfirm,
                        $composer,
                        0,
                        0);
                // The replaceable group wraps the conditional dialog, so Compose can add or remove
                // it without shifting the slots of what follows.
                $composer.startReplaceableGroup(1167472329);
                if (errorVisibleOf(errorVisibleState)) {
                    Painter drawable = PainterResources_androidKt.painterResource(DrawableIds.logoutIcon, $composer, 0);
                    long backgroundColor = ThemeColors.dialogBackground();
                    // In this dialog, dismiss calls hideError and confirm calls startPinFlow on
                    // the view model.
                    Function0 onDismiss = new HideLogoutDialogFunction(PinFragment.viewModelOf(PinFragment.this));
                    Function0 onLogout = new LogoutClickFunction(PinFragment.viewModelOf(PinFragment.this));
                    DialogKt.Dialog(backgroundColor, drawable, onDismiss, onLogout, false,
                            StringResources_androidKt.stringResource(StringIds.logoutTitle, $composer, 0),
                            StringResources_androidKt.stringResource(StringIds.logoutMessage, $composer, 0),
                            StringResources_androidKt.stringResource(StringIds.logoutConfirm, $composer, 0),
                            StringResources_androidKt.stringResource(StringIds.logoutCancel, $composer, 0),
                            $composer, 70, 16);
                }

                $composer.endReplaceableGroup();
                if (toastVisible) {
                    // Only toastMessage and the boolean flag carry values here; the painter,
                    // callbacks, title and button texts are all passed as null.
                    DialogKt.Dialog(0L, (Painter) null, (Function0) null, (Function0) null, true, (String) null, toastMessage, (String) null, (String) null, $composer, 24576, 431);
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }

        }
    }

    /**
     * Passed to exitApp from onBackPressed. Invoking it finishes the hosting activity and the ones
     * below it in the task that share its affinity.
     */
    final class ExitAppAction extends Lambda implements Function0 {
        public final void finishApp() {
            // requireActivity throws IllegalStateException if this runs after the fragment has
            // been detached.
            PinFragment.this.requireActivity().finishAffinity();
        }

        @Override
        public Object invoke() {
            this.finishApp();
            return Unit.INSTANCE;
        }

        ExitAppAction() {
            super(0);
        }
    }
}
