/*
 * Binds the item_legal_form layout, a RelativeLayout root with a floating action button, an icon
 * image, and title and subtitle text views. bind resolves these four IDs in that order, nesting
 * each lookup under the previous success, so a binding exists only when all four are present, and
 * the first absent ID goes into the exception message. Both inflate overloads inflate the layout
 * resource and finish by calling bind on the result.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_legal_form
 */
public final class ItemLegalFormBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FloatingActionButton fab;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private ItemLegalFormBinding(RelativeLayout rootView, FloatingActionButton fab, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.fab = fab;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }


    /**
     * id is overwritten before each of the four lookups. For example, when the fab, icon and title
     * are found but the subtitle is not, id is legal_form_subtitle_text at the throw.
     */
    public static ItemLegalFormBinding bind(View rootView) {
        int id;

        id = ViewIds.legal_form_fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab != null) {
            id = ViewIds.legal_form_icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.legal_form_title_text;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.legal_form_subtitle_text;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        // The root is cast to RelativeLayout last, after all children are
                        // confirmed, so a root of another type surfaces as ClassCastException only
                        // for an otherwise complete layout.
                        return new ItemLegalFormBinding((RelativeLayout) rootView, fab, iconImage, titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemLegalFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLegalFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_legal_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
