/*
 * Binds the item_filter_status layout: a CardView root with one status text view, looked up under
 * the same filter_text ID that ItemFilterBinding uses. bind succeeds only when that child is
 * present, and the inflate overloads inflate this layout and defer to bind.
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
 * @see LayoutIds#item_filter_status
 */
public final class ItemFilterStatusBinding implements ViewBinding {
    private final CardView rootView;
    /**
     * Text view found under filter_text; the field name differs from ItemFilterBinding's
     * labelText, although the lookup ID is the same.
     */
    public final AppCompatTextView statusText;

    private ItemFilterStatusBinding(CardView rootView, AppCompatTextView statusText) {
        this.rootView = rootView;
        this.statusText = statusText;
    }
    @Override
    public CardView getRoot() {
        return rootView;
    }


    public static ItemFilterStatusBinding bind(View rootView) {
        int id;

        id = ViewIds.filter_text;
        AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText != null) {
            return new ItemFilterStatusBinding((CardView) rootView, statusText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemFilterStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater so that attaching happens at most once, through addView
        // below; a null parent with attachToParent true fails there.
        View root = inflater.inflate(LayoutIds.item_filter_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
