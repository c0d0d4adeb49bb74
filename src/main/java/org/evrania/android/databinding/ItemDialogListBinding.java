/*
 * Binds the item_dialog_list layout by looking up two text views under a LinearLayoutCompat root.
 * The lookups run in a fixed order and stop at the first missing view, so construction happens
 * only when both exist. The inflate overloads inflate the layout and hand the root to bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_dialog_list
 */
public final class ItemDialogListBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    /**
     * Holds the view found under dialog_list_first_text, which the constructor receives as
     * firstText.
     */
    public final AppCompatTextView status;
    public final AppCompatTextView secondText;

    private ItemDialogListBinding(LinearLayoutCompat rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.status = firstText;
        this.secondText = secondText;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ItemDialogListBinding bind(View rootView) {
        int id;

        // id is reassigned before each lookup, so at the throw it still names the view that was
        // not found: with the first text present and the second missing, the message names
        // dialog_list_second_text.
        id = ViewIds.dialog_list_first_text;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.dialog_list_second_text;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new ItemDialogListBinding((LinearLayoutCompat) rootView, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
