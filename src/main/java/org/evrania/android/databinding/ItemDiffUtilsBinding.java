/*
 * Wraps the item_diff_utils layout, a single TextView root with no looked-up children; callers
 * reach the text through getRoot.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

/**
 * @see LayoutIds#item_diff_utils
 */
public final class ItemDiffUtilsBinding implements ViewBinding {
    private final TextView rootView;

    private ItemDiffUtilsBinding(TextView rootView) {
        this.rootView = rootView;
    }
    @Override
    public TextView getRoot() {
        return rootView;
    }


    /**
     * Rejects null with a NullPointerException whose message is "rootView"; any view that is not a
     * TextView fails the cast with ClassCastException.
     */
    public static ItemDiffUtilsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDiffUtilsBinding((TextView) rootView);
    }

    public static ItemDiffUtilsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater, since attaching is done
     * separately; attachToParent true with a null parent throws at addView.
     */
    public static ItemDiffUtilsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_diff_utils, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
