/*
 * Binds the item_file layout, a LinearLayout row with an image button, an icon and a name text.
 * bind checks the three child IDs in the order button, icon, name, nesting each lookup inside the
 * previous success, so the constructor runs only when all three exist. The inflate overloads
 * create the row from the layout resource and then call bind, so they fail the same way bind does.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_file
 */
public final class ItemFileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton imageButton;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView nameText;

    private ItemFileBinding(LinearLayout rootView, AppCompatImageButton imageButton, AppCompatImageView iconImage, AppCompatTextView nameText) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * id holds the ID of the lookup most recently attempted. A row lacking its icon stops at
     * file_icon_image, skips the name lookup, and throws with that resource name.
     */
    public static ItemFileBinding bind(View rootView) {
        int id;

        id = ViewIds.file_image_button;
        AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = ViewIds.file_icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.file_name_text;
                AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    return new ItemFileBinding((LinearLayout) rootView, imageButton, iconImage, nameText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied by calling addView after inflation rather than by the inflater, so
     * bind runs on the same root either way.
     */
    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
