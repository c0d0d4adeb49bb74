/*
 * Binds the item_filter layout, a CardView root containing one label text view looked up by
 * ViewIds.filter_text. bind returns a binding when that view exists and otherwise throws a
 * NullPointerException built from the ID's resource name. The inflate overloads inflate the layout
 * and pass the root to bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_filter
 */
public final class ItemFilterBinding implements ViewBinding {
    private final CardView rootView;
    public final AppCompatTextView labelText;

    private ItemFilterBinding(CardView rootView, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemFilterBinding bind(View rootView) {
        int id;

        // ItemFilterStatusBinding looks up this same ID in its own layout.
        id = ViewIds.filter_text;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            // The CardView cast happens only after the label is found, so a root of another type
            // fails here with ClassCastException.
            return new ItemFilterBinding((CardView) rootView, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
