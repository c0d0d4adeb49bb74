/*
 * Binds the company details screen's layout to typed fields. bind() resolves fourteen child views
 * in a fixed order, builds a nested ViewAppbarWithToolbarBinding from the app bar view, and throws
 * naming the first child it cannot find. inflate() builds the tree and passes it to bind(). The
 * public field names differ from the layout ids they are read from, and the constructor is the one
 * place where the two are matched.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.FullscreenErrorView;
import org.evrania.android.presentation.views.TextWithTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompanyBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Barrier is a ConstraintLayout helper view. It is required like any other child here, so
     * removing it from the layout makes bind() throw.
     */
    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    /**
     * Read from the view with id contentLayout.
     */
    public final ConstraintLayout constraintLayoutRequisites;

    /**
     * Read from the view with id errorView.
     */
    public final FullscreenErrorView fullscreenErrorView;

    /**
     * The eight text fields are read from ids firstInfoField through eighthInfoField, in the order
     * name, address, phone, Inn, Ogrn, Kpp, Okpo, director. Renaming or reordering either side
     * means changing the constructor assignments to match.
     */
    public final TextWithTitleView textWithTitleViewName;

    public final TextWithTitleView textWithTitleViewAddress;

    public final TextWithTitleView textWithTitleViewPhone;

    public final TextWithTitleView textWithTitleViewInn;

    public final TextWithTitleView textWithTitleViewOgrn;

    public final TextWithTitleView textWithTitleViewKpp;

    public final TextWithTitleView textWithTitleViewOkpo;

    public final TextWithTitleView textWithTitleViewDirector;

    /**
     * Not a view but a nested binding, built by passing the view found under the appBar id to
     * ViewAppbarWithToolbarBinding.bind.
     */
    public final ViewAppbarWithToolbarBinding layoutToolbar;

    /**
     * Read from the view with id flipper.
     */
    public final ViewFlipper viewFlipper;

    /**
     * Parameter names follow the layout ids and field names follow the public names; the
     * assignments below are the only place one is matched to the other.
     */
    private ActivityCompanyBinding(
            LinearLayoutCompat rootView,
            Barrier barrierTop,
            Barrier barrierBottom,
            ConstraintLayout contentLayout,
            FullscreenErrorView errorView,
            TextWithTitleView firstInfoField,
            TextWithTitleView secondInfoField,
            TextWithTitleView thirdInfoField,
            TextWithTitleView fourthInfoField,
            TextWithTitleView fifthInfoField,
            TextWithTitleView sixthInfoField,
            TextWithTitleView seventhInfoField,
            TextWithTitleView eighthInfoField,
            ViewAppbarWithToolbarBinding appBar,
            ViewFlipper flipper
    ) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.constraintLayoutRequisites = contentLayout;
        this.fullscreenErrorView = errorView;
        this.textWithTitleViewName = firstInfoField;
        this.textWithTitleViewAddress = secondInfoField;
        this.textWithTitleViewPhone = thirdInfoField;
        this.textWithTitleViewInn = fourthInfoField;
        this.textWithTitleViewOgrn = fifthInfoField;
        this.textWithTitleViewKpp = sixthInfoField;
        this.textWithTitleViewOkpo = seventhInfoField;
        this.textWithTitleViewDirector = eighthInfoField;
        this.layoutToolbar = appBar;
        this.viewFlipper = flipper;
    }
    /**
     * Returns the same root view that bind() received, typed as LinearLayoutCompat.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }


    /**
     * Fourteen lookups nest one inside the next, each running only if the one before it succeeded,
     * and id always holds the id being looked up. Example: if the layout lacks sixthInfoField, the
     * two barriers, the content layout, the error view and the first five info fields are found,
     * the sixth lookup returns null, and the exception names ViewIds.sixthInfoField. The later
     * views are never searched for.
     */
    public static ActivityCompanyBinding bind(View rootView) {
        int id = ViewIds.barrierTop;
        Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrierTop != null) {
            id = ViewIds.barrierBottom;
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom != null) {
                id = ViewIds.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ViewIds.errorView;
                    FullscreenErrorView errorView = (FullscreenErrorView) ViewBindings.findChildViewById(rootView, id);
                    if (errorView != null) {
                        id = ViewIds.firstInfoField;
                        TextWithTitleView firstInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                        if (firstInfoField != null) {
                            id = ViewIds.secondInfoField;
                            TextWithTitleView secondInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                            if (secondInfoField != null) {
                                id = ViewIds.thirdInfoField;
                                TextWithTitleView thirdInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                if (thirdInfoField != null) {
                                    id = ViewIds.fourthInfoField;
                                    TextWithTitleView fourthInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthInfoField != null) {
                                        id = ViewIds.fifthInfoField;
                                        TextWithTitleView fifthInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                        if (fifthInfoField != null) {
                                            id = ViewIds.sixthInfoField;
                                            TextWithTitleView sixthInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                            if (sixthInfoField != null) {
                                                id = ViewIds.seventhInfoField;
                                                TextWithTitleView seventhInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                                if (seventhInfoField != null) {
                                                    id = ViewIds.eighthInfoField;
                                                    TextWithTitleView eighthInfoField = (TextWithTitleView) ViewBindings.findChildViewById(rootView, id);
                                                    if (eighthInfoField != null) {
                                                        id = ViewIds.appBar;
                                                        // Fetched as a plain View and only then wrapped by
                                                        // the nested bind call. That call runs before the
                                                        // flipper is looked up, so an exception from it
                                                        // stops the chain there.
                                                        View appBarView = ViewBindings.findChildViewById(rootView, id);
                                                        if (appBarView != null) {
                                                            ViewAppbarWithToolbarBinding appBar = ViewAppbarWithToolbarBinding.bind(appBarView);
                                                            id = ViewIds.flipper;
                                                            ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
                                                            if (flipper != null) {
                                                                // rootView must be a LinearLayoutCompat, or this
                                                                // cast throws ClassCastException.
                                                                return new ActivityCompanyBinding(
                                                                        (LinearLayoutCompat) rootView,
                                                                        barrierTop,
                                                                        barrierBottom,
                                                                        contentLayout,
                                                                        errorView,
                                                                        firstInfoField,
                                                                        secondInfoField,
                                                                        thirdInfoField,
                                                                        fourthInfoField,
                                                                        fifthInfoField,
                                                                        sixthInfoField,
                                                                        seventhInfoField,
                                                                        eighthInfoField,
                                                                        appBar,
                                                                        flipper
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null; id then holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    public static ActivityCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCompanyBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToParent false so that the parent, if any, only supplies layout
        // parameters. The view is then added by addView, which needs a non-null parent whenever
        // attachToParent is true. bind() runs after attaching, so a missing child throws with the
        // view already in the parent.
        View root = inflater.inflate(LayoutIds.activityCompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
