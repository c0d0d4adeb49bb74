/*
 * Shows the SMS resend phone registration screen as Compose content inside a fragment and connects
 * it to a ResendSmsViewModel. Dependencies are injected in onAttach, and the view model is created
 * lazily on first use through the injected factory and kept in this fragment's own ViewModelStore.
 * onCreateView renders PhoneRegistrationScreen from the view model's phone and loading flows and
 * routes phone edits, back clicks and send clicks to it. onViewCreated then initialises the view
 * model with the navigation backstack and this screen's key, starts the resend timer and shows
 * each event message in a Snackbar while the fragment is started.
 */
package app.registration.smsresend;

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
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.attachments2.PhoneFormatter;

import app.base.BaseFragment;

import app.validation.ValidationResult;

import com.google.android.material.snackbar.Snackbar;

import app.extensions.ComposeExtensionsKt;
import app.extensions.FlowCollectionKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.FlowCollector;

import org.evrania.android.EvraNiaApplication;


public final class PhoneRegistrationFragment extends BaseFragment {
    /**
     * Resolved on first getValue. That first read asks getViewModelFactory for the factory, so it
     * must come after onAttach has injected viewModelFactory, or it throws.
     */
    private final Lazy viewModel;
    /**
     * Filled by PhoneRegistrationFragmentInjector.injectViewModelFactory; read through
     * getViewModelFactory.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Filled by PhoneRegistrationFragmentInjector.injectPresenter.
     */
    public PhoneFormatter presenter;

    public PhoneRegistrationFragment() {
        // base fragment constructor with its default arguments
        super(0, 1, null);
        // Defers reading the factory until the view model is first requested, since this
        // constructor runs before injection has set viewModelFactory.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return PhoneRegistrationFragment.this.getViewModelFactory();
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        // The fragment itself is the ViewModelStoreOwner, so the view model lives in this
        // fragment's store and every read of viewModel gets the same instance.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE skips locking; fragment lifecycle calls arrive on the main thread, and the owner is
        // this same fragment either way.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // owner's default creation extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResendSmsViewModel.class), new ViewModelStoreProvider(owner$delegate), new CreationExtrasProvider(null, owner$delegate), factoryProducer);
    }

    /**
     * Static accessor that lets ScreenContent reach the private requireViewModel.
     */
    public static final ResendSmsViewModel access$getViewModel(PhoneRegistrationFragment phoneRegistrationFragment) {
        return phoneRegistrationFragment.requireViewModel();
    }

    private final ResendSmsViewModel requireViewModel() {
        // Returns the lazily created instance; the cast matches the ResendSmsViewModel class given
        // to createViewModelLazy.
        return (ResendSmsViewModel) this.viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so viewModelFactory and presenter are set before
        // the base class or any later lifecycle step can reach the view model.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // A new ComposeView is built on every onCreateView call, so the content below is set again
        // each time the view is recreated.
        ComposeView composeView = ComposeExtensionsKt.createComposeView(this, context);
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object number) {
                invoke((Composer) composer, ((Number) number).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                ValidationResult phone;
                Boolean loading;
                // No input changed and skipping is allowed, so the previous output of this group
                // is kept.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1213806708, i, -1, "org.evrania.android.presentation.ui.registration.phoneregistration.PhoneRegistrationFragment.onCreateView.<anonymous>.<anonymous> (PhoneRegistrationFragment.kt:54)");
                }
                // Both flows are collected into Compose State; when either emits, this lambda
                // recomposes and passes the new values to the screen.
                State phoneState = SnapshotStateKt.collectAsState(PhoneRegistrationFragment.access$getViewModel(PhoneRegistrationFragment.this).getPhoneFlow(), null, composer, 8, 1);
                State loadingState = SnapshotStateKt.collectAsState(PhoneRegistrationFragment.access$getViewModel(PhoneRegistrationFragment.this).getLoadingFlow(), null, composer, 8, 1);
                phone = PhoneRegistrationFragment.onCreateView$lambda$0(phoneState);
                loading = PhoneRegistrationFragment.onCreateView$lambda$1(loadingState);
                // The three handlers are bound references built anew on each recomposition, each
                // holding the same view model instance.
                PhoneRegistrationKt.PhoneRegistrationScreen(phone, loading, new PhoneValueChangeHandler(PhoneRegistrationFragment.access$getViewModel(PhoneRegistrationFragment.this)), new BackClickHandler(PhoneRegistrationFragment.access$getViewModel(PhoneRegistrationFragment.this)), new SendSmsClickHandler(PhoneRegistrationFragment.access$getViewModel(PhoneRegistrationFragment.this)), composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The key 1213806708 must match the one ScreenContent passes to traceEventStart; true
        // marks the lambda as tracked because it captures the fragment.
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1213806708, true, new ScreenContent()));
        return composeView;
    }

    private static final ValidationResult onCreateView$lambda$0(State<ValidationResult> state) {
        return state.getValue();
    }

    private static final boolean onCreateView$lambda$1(State<Boolean> state) {
        // Unboxes the state value; a null in the loading flow throws NullPointerException here.
        return state.getValue().booleanValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back to this fragment after its view was
        // destroyed calls init and startResendTimer again. getKey is cast to PhoneRegistrationKey,
        // the key whose createFragment builds this fragment; any other key type throws
        // ClassCastException.
        requireViewModel().init(com.zhuinden.simplestack.navigator.Navigator.getBackstack(requireContext()), (PhoneRegistrationKey) getKey());
        requireViewModel().startResendTimer();
        // Collection runs only while the lifecycle is at least STARTED, so requireView in the
        // collector finds a view; each emitted string becomes one Snackbar.
        FlowCollectionKt.collectWithLifecycle(this, requireViewModel().getEventsFlow(), androidx.lifecycle.Lifecycle.State.STARTED, new FlowCollector() {
            @Override
            public Object emit(Object obj, Continuation continuation) {
                // Each event is cast to String; an event of another type throws
                // ClassCastException.
                return showMessage((String) obj, continuation);
            }

            public final Object showMessage(String str, Continuation continuation) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(PhoneRegistrationFragment.this.requireView(), str, 0).show();
                return Unit.INSTANCE;
            }
        });
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // Returns the injected factory. When injection has not run,
        // throwUninitializedPropertyAccessException throws, so the null return below is never
        // reached.
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    // Bound reference to ResendSmsViewModel.onPhoneValueChange.
    static final class PhoneValueChangeHandler extends FunctionReferenceImpl implements Function1 {
        PhoneValueChangeHandler(Object obj) {
            // The name and signature strings describe the reference for reflection and equality;
            // invoke calls setPhone directly rather than looking anything up by that name.
            super(1, obj, ResendSmsViewModel.class, "onPhoneValueChange", "onPhoneValueChange(Lorg/evrania/android/presentation/views/checkabletextinput/ValidationResult;)V", 0);
        }

        @Override
        public Object invoke(Object obj) {
            onPhoneValueChange((ValidationResult) obj);
            return Unit.INSTANCE;
        }

        public final void onPhoneValueChange(ValidationResult validationResult) {
            // A null value is rejected here, before setPhone is reached.
            Intrinsics.checkNotNullParameter(validationResult, "p0");
            ((ResendSmsViewModel) this.receiver).setPhone(validationResult);
        }
    }

    // Bound reference to ResendSmsViewModel.onBackClick.
    static final class BackClickHandler extends FunctionReferenceImpl implements Function0 {
        BackClickHandler(Object obj) {
            // Same pattern with no parameter: invoke ends in onBackPressed on the bound view
            // model.
            super(0, obj, ResendSmsViewModel.class, "onBackClick", "onBackClick()V", 0);
        }

        @Override
        public Object invoke() {
            onBackClick();
            return Unit.INSTANCE;
        }

        public final void onBackClick() {
            ((ResendSmsViewModel) this.receiver).onBackPressed();
        }
    }

    // Bound reference to ResendSmsViewModel.onSendSmsClick.
    static final class SendSmsClickHandler extends FunctionReferenceImpl implements Function0 {
        SendSmsClickHandler(Object obj) {
            // Same pattern with no parameter: invoke ends in requestSmsCode on the bound view
            // model.
            super(0, obj, ResendSmsViewModel.class, "onSendSmsClick", "onSendSmsClick()V", 0);
        }

        @Override
        public Object invoke() {
            onSendSmsClick();
            return Unit.INSTANCE;
        }

        public final void onSendSmsClick() {
            ((ResendSmsViewModel) this.receiver).requestSmsCode();
        }
    }

    /**
     * Supplies this fragment as the owner producer for StoreOwnerProvider.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        final Fragment $this_viewModels;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.$this_viewModels = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.$this_viewModels;
        }
    }

    public static final class StoreOwnerProvider extends Lambda implements Function0 {
        final Function0 $ownerProducer;

        public StoreOwnerProvider(Function0 function0) {
            super(0);
            this.$ownerProducer = function0;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // The cast holds for a Fragment, which is a ViewModelStoreOwner; any other producer
            // result throws ClassCastException.
            return (ViewModelStoreOwner) this.$ownerProducer.invoke();
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy $owner$delegate;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.$owner$delegate = lazy;
        }

        @Override
        public final ViewModelStore invoke() {
            // Reading the lazy owner here resolves it on the first store request, and later calls
            // reuse it.
            return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        }
    }

    // Uses the given extras, else the owner's default extras, else empty extras.
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Lazy $owner$delegate;
        final Function0 $extrasProducer;

        public CreationExtrasProvider(Function0 function0, Lazy lazy) {
            super(0);
            this.$extrasProducer = function0;
            this.$owner$delegate = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras;
            Function0 it = this.$extrasProducer;
            // This fragment passes a null extras producer, so the branch is not taken and extras
            // come from the owner.
            if (it != null && (defaultViewModelCreationExtras = (CreationExtras) it.invoke()) != null) {
                return defaultViewModelCreationExtras;
            }
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
            // A Fragment implements HasDefaultViewModelProviderFactory, so here the owner's
            // default extras are returned; Empty is used only for owners without that interface.
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory == null) {
                return CreationExtras.Empty.INSTANCE;
            }
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
    }
}
