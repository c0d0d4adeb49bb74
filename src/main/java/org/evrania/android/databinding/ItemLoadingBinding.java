/*
 * Wraps the item_loading layout, whose LinearLayout root is the only view bound; there are no
 * child lookups.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

/**
 * @see LayoutIds#item_loading
 */
public final class ItemLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ItemLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * A null view throws a NullPointerException with message "rootView"; a view that is not a
     * LinearLayout throws ClassCastException from the cast.
     */
    public static ItemLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLoadingBinding((LinearLayout) rootView);
    }

    public static ItemLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView after inflation, so a null parent combined with attachToParent
     * true throws there.
     */
    public static ItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
