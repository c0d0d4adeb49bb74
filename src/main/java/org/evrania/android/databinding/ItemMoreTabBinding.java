/*
 * Binds the item_more_tab layout: a LinearLayout root with title and subtitle text views.
 * contentLayout is not looked up by ID but set to the root itself, so contentLayout and getRoot
 * return the same view. bind checks the title first and then the subtitle, and throws a
 * NullPointerException naming whichever ID is missing first.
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
 * @see LayoutIds#item_more_tab
 */
public final class ItemMoreTabBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView; the public field gives direct access to it.
     */
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private ItemMoreTabBinding(LinearLayout rootView, LinearLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMoreTabBinding bind(View rootView) {
        int id;

        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both text views exist.
        LinearLayout contentLayout = (LinearLayout) rootView;
        id = ViewIds.more_tab_title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.more_tab_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                return new ItemMoreTabBinding((LinearLayout) rootView, contentLayout, titleText, subtitleText);
            }
        }
        // With the title found but the subtitle missing, id is left at more_tab_subtitle_text,
        // which is the name reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemMoreTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMoreTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_more_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
