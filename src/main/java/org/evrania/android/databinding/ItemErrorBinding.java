/*
 * Binds the item_error layout: a LinearLayout root holding an action button and a message text
 * view. bind looks up the button first and the message second, and constructs only when both are
 * found; otherwise it throws a NullPointerException naming the first absent ID. Both inflate
 * overloads finish in bind.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_error
 */
public final class ItemErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatButton actionButton;
    public final AppCompatTextView messageText;

    private ItemErrorBinding(LinearLayout rootView, AppCompatButton actionButton, AppCompatTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ItemErrorBinding bind(View rootView) {
        int id;

        id = ViewIds.error_action_button;
        // findChildViewById is generic, so a view of another type at this ID fails with
        // ClassCastException on assignment rather than being treated as missing.
        AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.error_message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new ItemErrorBinding((LinearLayout) rootView, actionButton, messageText);
            }
        }
        // Reached when either lookup returns null; with the button present and the message
        // missing, id is error_message_text, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ItemErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
