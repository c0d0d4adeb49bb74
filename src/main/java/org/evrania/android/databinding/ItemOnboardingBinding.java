/*
 * Binds the item_onboarding layout, a LinearLayout page with title and description text views.
 * bind looks them up in that order and builds the binding only when both are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID. The two
 * inflate overloads differ only in whether a parent is supplied, and both end in bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_onboarding
 */
public final class ItemOnboardingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;

    private ItemOnboardingBinding(LinearLayout rootView, AppCompatTextView titleText, AppCompatTextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * Each assignment to id comes before its lookup, so a page missing only its description
     * reports onboarding_description_text, while a page missing its title never looks up the
     * description.
     */
    public static ItemOnboardingBinding bind(View rootView) {
        int id;

        id = ViewIds.onboarding_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.onboarding_description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                return new ItemOnboardingBinding((LinearLayout) rootView, titleText, descriptionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is passed to the inflater with attach false, which lets it build layout
     * parameters while addView alone does the attaching.
     */
    public static ItemOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
