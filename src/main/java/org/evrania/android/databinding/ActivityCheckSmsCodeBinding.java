/*
 * Binds the SMS code screen's layout, whose root is a ScrollView, to typed fields for a button, a
 * masked code input, a label, a toolbar and a divider. inflate() builds the view tree and hands it
 * to bind(), which resolves every child or throws, naming the first one it could not find.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckSmsCodeBinding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton button;

    public final MaskedEditText codeInput;

    public final AppCompatTextView label;

    public final Toolbar toolbar;

    /**
     * Kept as a plain View, so it is the one child bound without a cast.
     */
    public final View divider;

    /**
     * Private; instances come only from bind(), which passes views that are never null.
     */
    private ActivityCheckSmsCodeBinding(
            ScrollView rootView,
            AppCompatButton button,
            MaskedEditText codeInput,
            AppCompatTextView label,
            Toolbar toolbar,
            View divider
    ) {
        this.rootView = rootView;
        this.button = button;
        this.codeInput = codeInput;
        this.label = label;
        this.toolbar = toolbar;
        this.divider = divider;
    }
    @Override
    public ScrollView getRoot() {
        return rootView;
    }


    /**
     * Lookups run in the order button, code input, label, toolbar, divider, and id always holds
     * the id of the lookup in progress. Example: a layout that lacks only the label fails with the
     * label's resource name, and the toolbar and divider are never searched for.
     */
    public static ActivityCheckSmsCodeBinding bind(View rootView) {
        int id = ViewIds.button;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.codeInput;
            MaskedEditText codeInput = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeInput != null) {
                id = ViewIds.label;
                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = ViewIds.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ViewIds.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            return new ActivityCheckSmsCodeBinding(
                                    (ScrollView) rootView,
                                    button,
                                    codeInput,
                                    label,
                                    toolbar,
                                    divider
                            );
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityCheckSmsCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads end in bind(); the one-argument form passes a null parent and does not
     * attach. attachToParent true with a null parent fails at addView.
     */
    public static ActivityCheckSmsCodeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.activityCheckSmsCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
