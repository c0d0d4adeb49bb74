/*
 * Debug settings screen where the user picks or types the API, auth and registration endpoints,
 * sends a test push and opens one further screen. It is a passive view: onAttach injects a
 * SettingsPresenter, and onViewCreated attaches this fragment to it as its DebugView, asks it to
 * apply the three endpoints, then wires listeners that forward radio choices and taps to the
 * presenter. The presenter answers through the DebugView methods. These fill the text fields
 * (editText2 for the API, editText1 for auth, editText3 for registration), move radio selections,
 * toggle a blocking ProgressDialog, show snackbars or restart the app. The view is attached in
 * onViewCreated and detached in onDestroy.
 */
package app.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.base.BaseFragment;

import app.extensions.IntentExtKt;
import app.extensions.ViewUtilsKt;

import app.resources.Drawable2;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.zhuinden.simplestack.navigator.Navigator;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.databinding.ActivityDebugBinding;

public final class DebugFragment extends BaseFragment implements DebugView {
    /**
     * Property descriptor that getBinding passes to the binding delegate's getValue as the key for
     * the binding property.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DebugFragment.class, "binding",
            "getBinding()Lorg/evrania/android/databinding/ActivityDebugBinding;", 0))};
    /**
     * Created in setupViews, so showProgress or hideProgress called before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by DebugFragmentInjector.injectPresenter during onAttach; read through getPresenter.
     */
    public SettingsPresenter presenter;
    /**
     * Binds ActivityDebugBinding to the fragment's existing view by reflection; the binding is
     * only usable while that view exists.
     */
    private final ViewBindingProperty<Fragment, ActivityDebugBinding> bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, ActivityDebugBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    public DebugFragment() {
        // The layout id goes to BaseFragment, which inflates the view that the binding delegate
        // later binds.
        super(LayoutIds.activityDebug);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs first in onAttach, so the presenter is set well before onViewCreated
        // calls getPresenter.
        EvraNiaApplication.Companion.from(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // attachView must come first so the presenter has a view for the endpoint calls that
        // follow.
        getPresenter().attachView(this);
        // These run before setupViews registers the radio and text listeners, so view updates they
        // cause synchronously reach none of those listeners.
        getPresenter().applyApiEndpoint();
        getPresenter().applyAuthEndpoint();
        getPresenter().applyRegistrationEndpoint();
        setupViews();
    }

    private final void setupViews() {
        // The dialog is indeterminate and not cancelable, so a back press cannot close it; only
        // hideProgress dismisses it.
        this.progressDialog = new ProgressDialog(requireContext());
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            dialog = null;
        }

        dialog.setIndeterminate(true);
        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            dialog = null;
        }

        dialog.setMessage(getString(StringIds.progressMessage));
        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            dialog = null;
        }

        dialog.setCancelable(false);
        getBinding().toolbar.setTitle(StringIds.debugTitle);
        getBinding().toolbar.setNavigationIcon(Drawable2.navigationIcon);
        final DebugFragment fragment = this;
        // Back navigation pops the current key from the app's simple-stack backstack.
        getBinding().toolbar.setNavigationOnClickListener(view -> DebugFragment.setupViews$lambda$0(fragment, view));
        // Keeps the save button enabled only while the API endpoint field has text.
        getBinding().editText2.addTextChangedListener(new DebugFragment.EndpointTextWatcher());
        // Each radio group maps its fallback and default ids to the matching presenter call. Any
        // other id, such as the -1 that clearCheck reports, matches neither branch and is ignored.
        getBinding().radioGroup1.setOnCheckedChangeListener((group, id) -> DebugFragment.setupViews$lambda$1(fragment, group, id));
        getBinding().radioGroup2.setOnCheckedChangeListener((group, id) -> DebugFragment.setupViews$lambda$2(fragment, group, id));
        getBinding().radioGroup3.setOnCheckedChangeListener((group, id) -> DebugFragment.setupViews$lambda$3(fragment, group, id));
        // The save button passes all three field texts to the presenter, the first two buttons
        // below start a test push and open another screen.
        getBinding().button.setOnClickListener(view -> DebugFragment.setupViews$lambda$4(fragment, view));
        getBinding().materialButton2.setOnClickListener(view -> DebugFragment.setupViews$lambda$5(fragment, view));
        getBinding().materialButton1.setOnClickListener(view -> DebugFragment.setupViews$lambda$6(fragment, view));
    }

    private static final void setupViews$lambda$0(DebugFragment this$0, View it) {
        Navigator.getBackstack(this$0.requireContext()).goBack();
    }

    private static final void setupViews$lambda$1(DebugFragment this$0, RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.apiEndpointFallback) {
            this$0.getPresenter().showApiEndpointFallback();
        } else if (checkedId == ViewIds.apiEndpointDefault) {
            this$0.getPresenter().showApiEndpoint();
        }
    }

    private static final void setupViews$lambda$2(DebugFragment this$0, RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.authEndpointFallback) {
            this$0.getPresenter().showAuthEndpointFallback();
        } else if (checkedId == ViewIds.authEndpointDefault) {
            this$0.getPresenter().showAuthEndpointDefault();
        }
    }

    private static final void setupViews$lambda$3(DebugFragment this$0, RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.registrationEndpointFallback) {
            this$0.getPresenter().showRegistrationEndpointFallback();
        } else if (checkedId == ViewIds.registrationEndpointDefault) {
            this$0.getPresenter().showRegistrationEndpointDefault();
        }
    }

    /**
     * Arguments go in API, auth, registration order, as raw field text with no trimming or empty
     * check here.
     */
    private static final void setupViews$lambda$4( DebugFragment this$0,  View it) {
        this$0.getPresenter()
                .updateEndpoints(
                        this$0.getBinding().editText2.getText().toString(),
                        this$0.getBinding().editText1.getText().toString(),
                        this$0.getBinding().editText3.getText().toString()
                );
    }

    private static final void setupViews$lambda$5(DebugFragment this$0, View it) {
        this$0.getPresenter().sendTestPush();
    }

    private static final void setupViews$lambda$6(DebugFragment this$0, View it) {
        // Pushes a TaxFormValidationHelper key onto the backstack, so this screen stays beneath
        // it.
        Navigator.getBackstack(this$0.requireContext()).goTo(new TaxFormValidationHelper(0, 1, null));
    }

    /**
     * Returns the injected presenter; if injection never ran it throws
     * UninitializedPropertyAccessException, so the null return is never reached.
     */
    public final SettingsPresenter getPresenter() {
        SettingsPresenter current = this.presenter;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy runs.
        getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    public void showAuthStageEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Auth stage maps to the fallback radio and auth production to the default one.
        // RadioGroup.check on the already-checked id does nothing, so a repeat does not fire the
        // listener again.
        getBinding().radioGroup2.check(ViewIds.authEndpointFallback);
        getBinding().editText1.setText(endpoint);
    }

    @Override
    public void showRegistrationStageEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Same pairing for registration: stage selects the fallback radio, production the default
        // one.
        getBinding().radioGroup3.check(ViewIds.registrationEndpointFallback);
        getBinding().editText3.setText(endpoint);
    }

    @Override
    public void showDefaultEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // clearCheck first empties the group (its -1 callback is ignored), then the one chosen
        // radio button is checked before the API text is set.
        getBinding().radioGroup1.clearCheck();
        getBinding().radioButton3.setChecked(true);
        getBinding().editText2.setText(endpoint);
    }

    @Override
    public void showProductionEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        getBinding().radioGroup1.clearCheck();
        getBinding().radioButton6.setChecked(true);
        getBinding().editText2.setText(endpoint);
    }

    @Override
    public void showEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // No API radio stays checked here, marking the shown endpoint as neither default nor
        // production.
        getBinding().radioGroup1.clearCheck();
        getBinding().editText2.setText(endpoint);
    }

    @Override
    public void showAuthProductionEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        getBinding().radioGroup2.check(ViewIds.authEndpointDefault);
        getBinding().editText1.setText(endpoint);
    }

    @Override
    public void showRegistrationProductionEndpoint(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        getBinding().radioGroup3.check(ViewIds.registrationEndpointDefault);
        getBinding().editText3.setText(endpoint);
    }

    @Override
    public void showEndpointInvalid() {
        EditText endpointField = getBinding().editText2;
        Intrinsics.checkNotNullExpressionValue(endpointField, "editTextEndpoint");
        // The snackbar is anchored on the API endpoint field; the same helper and field serve the
        // empty-input error below.
        ViewUtilsKt.showSnackbar(this, endpointField, getString(StringIds.endpointInvalid), 5);
    }

    @Override
    public void showEndpointEmptyError() {
        EditText endpointField = getBinding().editText2;
        Intrinsics.checkNotNullExpressionValue(endpointField, "editTextEndpoint");
        ViewUtilsKt.showSnackbar(this, endpointField, getString(StringIds.endpointEmpty), 5);
    }

    @Override
    public void setEndpointText(String endpoint) {
        getBinding().editText2.setText(endpoint);
    }

    @Override
    public void retry() {
        // A retry request is answered only with the invalid-endpoint snackbar.
        showEndpointInvalid();
    }

    @Override
    public void showProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            dialog = null;
        }

        dialog.show();
    }

    @Override
    public void hideProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            dialog = null;
        }

        dialog.dismiss();
    }

    @Override
    public void showSnackbar() {
        LinearLayout rootView = getBinding().layout;
        Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
        ViewUtilsKt.showSnackbar(this, rootView, getString(StringIds.debugSnackbar), 5);
    }

    @Override
    public void showError() {
        ViewUtilsKt.showSnackbar(this, getBinding().layout, getString(StringIds.debugPushError), 5);
    }

    @Override
    public void restartApp() {
        // Builds the launcher intent for this app's own package from the base context.
        Intent restartIntent = requireActivity().getBaseContext()
                .getPackageManager()
                .getLaunchIntentForPackage(requireActivity().getBaseContext().getPackageName());
        // With no launch intent nothing happens; otherwise a new task is started and the process
        // ends with System.exit(0) right after startActivity.
        if (restartIntent != null) {
            IntentExtKt.withNewClearTask(restartIntent);
            startActivity(restartIntent);
            System.exit(0);
        }

    }

    private final ActivityDebugBinding getBinding() {
        // Reads the binding through the delegate, keyed by the first delegated property.
        return (ActivityDebugBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Static accessor that lets the inner text watcher reach the private binding.
     */
    public static final ActivityDebugBinding bindingOf( DebugFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just check their argument for null.
     */
    private final class EndpointTextWatcher implements TextWatcher {
        public EndpointTextWatcher() {
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");
            // The save button is enabled exactly when the text is non-empty: typing "a" enables
            // it, deleting back to "" disables it.
            DebugFragment.bindingOf(DebugFragment.this).button.setEnabled(!TextUtils.isEmpty((CharSequence)editable.toString()));
        }
    }

}
