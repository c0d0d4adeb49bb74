/*
 * Hosts a Compose screen backed by a TormeTixViewModel, created lazily in the fragment's own
 * ViewModelStore with the injected factory. onAttach injects that factory before anything touches
 * the view model. onCreateView returns a ComposeView that collects the enabled, message and
 * dialog-visible flows and redraws the screen and an optional dialog from them, routing every
 * cancel action to onCancelClick. onViewCreated gives the view model the backstack and this
 * fragment's key and shows each error message in a Snackbar. Pause and resume are forwarded to the
 * view model.
 */
package tormetix;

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
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowCollector;

import org.evrania.android.EvraNiaApplication;

import app.base.BaseFragment;
import app.ui.component.DialogKt;
import app.extensions.ComposeExtensionsKt;
import app.extensions.FlowCollectionKt;
import app.extensions.WindowExtKt;
import navigation.BaseNavigationKey;
import app.resources.Drawables;
import app.resources.Strings;
import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.navigator.Navigator;
import app.ui.theme.ThemeColors;

public final class TormeTixFragment extends BaseFragment {

  /**
   * Set by TormeTixFragmentInjector.injectViewModelFactory. It is read only through
   * getViewModelFactory, which throws while it is unset.
   */
  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * The first getValue builds or fetches the view model, so it must not be called before the
   * factory has been injected.
   */
  private final Lazy viewModel$delegate;

  public TormeTixFragment() {
    // The factory is produced on demand rather than captured here, because the injected field is
    // still null at construction time.
    Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
      @Override
      public ViewModelProvider.Factory invoke() {
        return TormeTixFragment.this.getViewModelFactory();
      }
    };
    Function0<Fragment> ownerProducer = new Function0<Fragment>() {
      @Override
      public Fragment invoke() {
        return TormeTixFragment.this;
      }
    };
    // This lazy is unsynchronized: the owner is resolved once on first use, so that first read
    // must come from a single thread.
    Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
      @Override
      public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
      }
    });
    // No custom extras producer is given, so the extras lambda below always falls through to the
    // owner's default creation extras.
    Function0<CreationExtras> extrasProducer = null;
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(TormeTixViewModel.class), new Function0<ViewModelStore>() {
          @Override
          public ViewModelStore invoke() {
            return owner.getValue().getViewModelStore();
          }
        }, new Function0<CreationExtras>() {
          @Override
          public CreationExtras invoke() {
            CreationExtras extras;
            if (extrasProducer != null) {
              extras = extrasProducer.invoke();
              if (extras != null) {
                return extras;
              }
            }
            ViewModelStoreOwner storeOwner = owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // The owner here is this fragment. An owner without a default factory would get
            // CreationExtras.Empty instead.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
              factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
              factoryOwner = null;
            }
            if (factoryOwner != null) {
              extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
              extras = CreationExtras.Empty.INSTANCE;
            }
            return extras;
          }
        }, factoryProducer);
  }

  private TormeTixViewModel getViewModel() {
    return (TormeTixViewModel)this.viewModel$delegate.getValue();
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
    ComposeView composeView = ComposeExtensionsKt.createComposeView(this, context);
    // The key passed here must equal the one given to traceEventStart below.
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2005877945, true, new Function2<Composer, Integer, Unit>() {
      @Override
      public Unit invoke(Composer composer, Integer changed) {
        // When the change flags show nothing changed and the composer allows skipping, the whole
        // body is skipped and the previous output is kept.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2005877945, changed, -1, "org.evrania.android.presentation.ui.tormetix.TormeTixFragment.onCreateView.<anonymous>.<anonymous> (TormeTixFragment.kt:57)");
          }
          // Each flow is collected as Compose state, so a new value triggers recomposition of this
          // lambda.
          State enabledState = SnapshotStateKt.collectAsState(getViewModel().getEnabled(), null, composer, 8, 1);
          State messageState = SnapshotStateKt.collectAsState(getViewModel().getMessage(), null, composer, 8, 1);
          State dialogVisibleState = SnapshotStateKt.collectAsState(getViewModel().getDialogVisible(), null, composer, 8, 1);
          // A fresh function reference is created on each recomposition. All three references call
          // the same onCancelClick.
          TormeTixScreenKt.TormeTixScreen((Boolean) enabledState.getValue(), (String) messageState.getValue(), new CancelClickRefA(getViewModel()), composer, 0);
          // The dialog stays in the composition only while dialogVisible is true. Both callbacks
          // passed to it call onCancelClick.
          if ((Boolean) dialogVisibleState.getValue()) {
            DialogKt.Dialog(0L, PainterResources_androidKt.painterResource(Drawables.fingerprintDialogIcon, composer, 0),
                new CancelClickRefB(getViewModel()), new CancelClickRefC(getViewModel()), false,
                StringResources_androidKt.stringResource(Strings.fingerprintDialogTitle, composer, 0),
                StringResources_androidKt.stringResource(Strings.fingerprintDialogMessage, composer, 0),
                StringResources_androidKt.stringResource(Strings.fingerprintDialogButton, composer, 0), null, composer, 64, 273);
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return Unit.INSTANCE;
      }
    }));
    return composeView;
  }

  @Override
  public void onPause() {
    // The view model is told of the pause before super.onPause runs; on resume it is told after
    // super.onResume.
    this.getViewModel().onScreenPaused();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    this.getViewModel().onScreenResumed();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Applies the theme's status and navigation bar colors each time the view is created.
    WindowExtKt.setSystemUiColors(this, ThemeColors.getStatusBarColor(), ThemeColors.getNavigationBarColor(), false, false);
    TormeTixViewModel viewModel = this.getViewModel();
    // The backstack is looked up from the context and passed to init together with this fragment's
    // navigation key.
    Backstack navigation = Navigator.getBackstack(requireContext());
    BaseNavigationKey key = (BaseNavigationKey) this.getKey();
    Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
    viewModel.init(navigation, key);
    // Collects error messages while the lifecycle is at least CREATED. Each message shows a
    // Snackbar with duration 0, which is Snackbar.LENGTH_LONG, on the current view.
    FlowCollectionKt.collectWithLifecycle(this, this.getViewModel().getErrorMessage(), Lifecycle.State.CREATED, new FlowCollector() {
      public Object emit(String it, Continuation $completion) {
        Snackbar snackbar = Snackbar.make(TormeTixFragment.this.requireView(), (CharSequence)it, 0);
        snackbar.show();
        return Unit.INSTANCE;
      }

      @Override
      public Object emit(Object value, Continuation $completion) {
        return this.emit((String)value, $completion);
      }
    });
  }

  /**
   * Throws UninitializedPropertyAccessException until injection has set the factory, for example
   * if the view model is touched before onAttach.
   */
  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }

    return factory;
  }
}
