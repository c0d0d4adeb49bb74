/*
 * Shows a company's requisites on one screen and lets the user share them as plain text. On attach
 * the fragment gets its presenter injected. Once its view is created it registers with the
 * presenter, sets up the toolbar, wires the error view's retry and asks for a load. The presenter
 * answers through showRequisites, which stores the data and fills each labelled field, hiding the
 * empty ones. The toolbar share item hands the stored requisites back to the presenter, which
 * calls shareRequisites to build the text and open a share chooser.
 */
package company;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.extensions.ViewExtKt;
import app.mvp.BaseStateFragment;
import app.resources.R;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.zhuinden.simplestack.navigator.Navigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;


import kotlin.reflect.KProperty;

import logging.Logger;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.data.model.CompanyRequisites;
import org.evrania.android.data.model.Director;
import org.evrania.android.databinding.ActivityCompanyBinding;
import org.evrania.android.presentation.views.FullscreenErrorView;
import org.evrania.android.presentation.views.TextWithTitleView;

import kotlin.text.StringsKt;

/**
 * Implements the screen side of CompanyView, and the loading, content and error switching is left
 * to BaseStateFragment through getErrorView and getFlipper.
 */
public final class CompanyFragment extends BaseStateFragment implements CompanyView {

    // Property metadata for the view binding delegate
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CompanyFragment.class, "binding",
            "getBinding()Lorg/evrania/android/databinding/ActivityCompanyBinding;", 0))};

    /**
     * Public so CompanyInjector can assign it during onAttach; read it through getPresenter, which
     * throws while it is still unset.
     */
    public CompanyPresenter presenter;

    /**
     * BIND mode binds to the view the base class inflates from the layout given in the
     * constructor, so getBinding is only usable once that view exists.
     */
    private final ViewBindingProperty<Fragment, ActivityCompanyBinding> bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, ActivityCompanyBinding.class, CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * Null until the first successful load; the share menu item sends whatever is here, and the
     * presenter ignores null.
     */
    private CompanyRequisites companyRequisites;

    public CompanyFragment() {
        super(R.layout.activity_company);
    }

    private ActivityCompanyBinding getBinding() {
        return (ActivityCompanyBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void showRequisites(CompanyRequisites companyRequisites) {
        // Kept so a later share from the toolbar uses exactly the data on screen.
        this.companyRequisites = companyRequisites;
        bindField(getBinding().textWithTitleViewName, companyRequisites.getName());
        bindField(getBinding().textWithTitleViewAddress, companyRequisites.getLegalAddress());
        bindField(getBinding().textWithTitleViewPhone, companyRequisites.getPhone());
        bindField(getBinding().textWithTitleViewInn, companyRequisites.getInn());
        bindField(getBinding().textWithTitleViewOgrn, companyRequisites.getOgrn());
        bindField(getBinding().textWithTitleViewKpp, companyRequisites.getKpp());
        bindField(getBinding().textWithTitleViewOkpo, companyRequisites.getOkpo());

        Director director = companyRequisites.getDirector();
        String directorFormatted = null;

        // The director row is only touched when a director exists; with a null director it keeps
        // whatever visibility the layout gives it.
        if (director != null) {
            directorFormatted = formatDirector(director);
            bindField(getBinding().textWithTitleViewDirector, directorFormatted);
        }
    }

    /**
     * Joins the non-empty parts of the name with single spaces, in the order surname, name,
     * patronymic, and skips null or empty parts: surname "A", empty name, patronymic "C" gives "A
     * C". A surname alone gives "A " with a trailing space, and all parts empty give "", which
     * bindField then hides.
     */
    private String formatDirector(Director director) {
        StringBuilder sb = new StringBuilder();
        String surname = director.getSurname();
        if ((surname == null || surname.length() <= 0 ? 0 : 1) != 0) {
            sb.append(surname);
            sb.append(" ");
        }
        String name = director.getName();
        if ((name == null || name.length() <= 0 ? 0 : 1) != 0) {
            sb.append(name);
            sb.append(" ");
        }
        String str = director.getPatronymic();
        if ((str == null || str.length() <= 0 ? 0 : 1) != 0) {
            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * Null or empty values collapse the row, so absent requisites leave no blank lines. Any
     * non-empty value also reveals the shared requisites container, so the container stays in its
     * layout state until at least one field has content.
     */
    private void bindField(TextWithTitleView view, String value) {
        if (value == null || value.length() == 0) {
            ViewExtKt.gone(view);
        } else {
            view.setText(value);
            ViewExtKt.visible(view);
            ConstraintLayout constraintLayoutRequisites = getBinding().constraintLayoutRequisites;
            Intrinsics.checkNotNullExpressionValue(constraintLayoutRequisites, "constraintLayoutRequisites");
            ViewExtKt.visible(constraintLayoutRequisites);
        }
    }

    @Override
    public void shareRequisites(CompanyRequisites companyRequisites) {

        String text = buildShareText(companyRequisites);

        // When every field is empty the built text is "", and no share intent is sent at all.
        if ((text.length() > 0 ? 1 : 0) != 0) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.setType("text/plain");
            // A missing share target is logged instead of crashing the screen.
            try {
                startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.company_share_title)));
            } catch (ActivityNotFoundException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * Writes one "label: value" line for each non-empty field, in the same order as the screen,
     * with labels taken from string resources. The trim drops the final newline: with only a name
     * N and a phone P set, the result is the name label, ": N", a newline, then the phone label
     * and ": P".
     */
    private String buildShareText(CompanyRequisites companyRequisites) {

        StringBuilder sb = new StringBuilder();
        String string = getString(R.string.company_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        appendField(sb, string, companyRequisites.getName());
        String string2 = getString(R.string.company_legal_address);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        appendField(sb, string2, companyRequisites.getLegalAddress());
        String string3 = getString(R.string.company_phone);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        appendField(sb, string3, companyRequisites.getPhone());
        String string4 = getString(R.string.company_inn);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        appendField(sb, string4, companyRequisites.getInn());
        String string5 = getString(R.string.company_ogrn);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        appendField(sb, string5, companyRequisites.getOgrn());
        String string6 = getString(R.string.company_kpp);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        appendField(sb, string6, companyRequisites.getKpp());
        String string7 = getString(R.string.company_okpo);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        appendField(sb, string7, companyRequisites.getOkpo());

        Director director = companyRequisites.getDirector();
        String directorFormatted = null;

        // As on screen, the director line is added only when a director object exists and its
        // formatted name is non-empty.
        if (director != null) {
            directorFormatted = formatDirector(director);
            String string8 = getString(R.string.company_director);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
            appendField(sb, string8, directorFormatted);
        }

        String sbString = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sbString, "toString(...)");
        return StringsKt.trim(sbString).toString();
    }

    /**
     * Empty or null values add nothing, so no line holds a bare label.
     */
    private void appendField(StringBuilder sb, String labelRes, String value) {

        if (value != null && value.length() > 0) {
            sb.append(labelRes);
            sb.append(": ");
            sb.append(value);
            sb.append("\n");
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injecting on attach sets the presenter before onViewCreated calls getPresenter, which
        // would throw otherwise.
        EvraNiaApplication.Companion.get(context).getApplicationComponent().inject(this);

        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onViewCreated.
        getPresenter().detachView();
        super.onDestroy();
    }

    @Override
    protected FullscreenErrorView getErrorView() {
        FullscreenErrorView fullscreenErrorView = getBinding().fullscreenErrorView;
        Intrinsics.checkNotNullExpressionValue(fullscreenErrorView, "fullscreenErrorView");
        return fullscreenErrorView;
    }

    @Override
    protected ViewFlipper getFlipper() {
        ViewFlipper viewFlipper = getBinding().viewFlipper;
        Intrinsics.checkNotNullExpressionValue(viewFlipper, "viewFlipper");
        return viewFlipper;
    }

    @Override
    public void onViewCreated(View onViewCreated, Bundle bundle) {
        Intrinsics.checkNotNullParameter(onViewCreated, "view");
        super.onViewCreated(onViewCreated, bundle);
        // The view must be attached before load, because the presenter reports loading and results
        // through getView.
        getPresenter().attachView(this);
        setupToolbar();

        // The listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        getErrorView().setRetryClickListener(() -> {
            getPresenter().retry();
            return Unit.INSTANCE;
        });

        // Each view creation starts a fresh fetch.
        getPresenter().load();
    }

    private void setupToolbar() {
        ActivityCompanyBinding binding = getBinding();

        Toolbar toolbar = binding.layoutToolbar.toolbar;
        toolbar.inflateMenu(R.menu.menu_company);
        toolbar.setTitle(getString(R.string.company_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        // Back navigation pops the app's navigation backstack rather than finishing an activity.
        toolbar.setNavigationOnClickListener(nv -> navigateBack(CompanyFragment.this, nv));

        toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(CompanyFragment.this, item));

    }

    /**
     * Uses the fragment's context to reach the backstack, so it needs the fragment to be attached.
     */
    private static final void navigateBack(CompanyFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Navigator.getBackstack(this$0.requireContext()).goBack();
    }

    private static final boolean onMenuItemClick(CompanyFragment this$0, MenuItem item) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int id = item.getItemId();
        // Only the share item counts as handled; returning false for any other id lets normal menu
        // handling go on.
        if (id == R.id.action_share) {
            this$0.getPresenter().shareRequisites(this$0.companyRequisites);

            return true;
        }
        return false;
    }

    /**
     * Fails fast with an uninitialized-property exception when injection has not run; the return
     * null after the throw is never reached.
     */
    public final CompanyPresenter getPresenter() {
        CompanyPresenter companyPresenter = presenter;
        if (companyPresenter != null) {
            return companyPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }
}
