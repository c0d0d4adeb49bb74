/*
 * Binds the item_horizontal_attachment layout, a FrameLayout holding a remove button, a
 * RoundCornerImageView preview and a name text. bind searches the three IDs in the order remove
 * button, preview image, name text, and stops at the first absent one, so only a complete set
 * produces a binding. The public field names differ from the constructor parameters: the preview
 * image is stored as imageViewChatAttachmentPic and the name text as
 * textViewChatAttachmentDocTitle.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.views.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_horizontal_attachment
 */
public final class ItemHorizontalAttachmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageButton removeButton;
    public final RoundCornerImageView imageViewChatAttachmentPic;
    public final TextView textViewChatAttachmentDocTitle;

    /**
     * Parameters map to fields by position, so the order preview image then name text must match
     * the call in bind.
     */
    private ItemHorizontalAttachmentBinding(FrameLayout rootView, ImageButton removeButton, RoundCornerImageView previewImage, TextView nameText) {
        this.rootView = rootView;
        this.removeButton = removeButton;
        this.imageViewChatAttachmentPic = previewImage;
        this.textViewChatAttachmentDocTitle = nameText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemHorizontalAttachmentBinding bind(View rootView) {
        int id;

        id = ViewIds.attachment_remove_button;
        ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
        if (removeButton != null) {
            id = ViewIds.attachment_preview_image;
            // The generic lookup casts to RoundCornerImageView, so a plain ImageView at this ID
            // throws ClassCastException instead of counting as missing.
            RoundCornerImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage != null) {
                id = ViewIds.attachment_name_text;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    return new ItemHorizontalAttachmentBinding((FrameLayout) rootView, removeButton, previewImage, nameText);
                }
            }
        }
        // With removeButton and previewImage found but nameText absent, id is
        // attachment_name_text, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemHorizontalAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHorizontalAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_horizontal_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
