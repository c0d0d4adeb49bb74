/*
 * Binds the item_files_date layout, a LinearLayout whose only bound child is a date text view.
 * bind looks that child up and either constructs the binding or throws a NullPointerException
 * naming files_date_text; both inflate overloads route through bind.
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
 * @see LayoutIds#item_files_date
 */
public final class ItemFilesDateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView dateText;

    private ItemFilesDateBinding(LinearLayout rootView, AppCompatTextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout only after the child is found, so a missing child is
     * reported before a wrong root type would be.
     */
    public static ItemFilesDateBinding bind(View rootView) {
        int id;

        id = ViewIds.files_date_text;
        AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText != null) {
            return new ItemFilesDateBinding((LinearLayout) rootView, dateText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemFilesDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With the one-argument overload, parent is null and attachToParent is false, so addView is
     * never reached and the root gets no parent layout parameters.
     */
    public static ItemFilesDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_files_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
