/*
 * Binds the item_chat_typing layout, a LinearLayout root holding an included chat_operator view
 * that is itself wrapped by ViewChatOperatorBinding. bind finds that child and hands it to the
 * nested binding, and both inflate overloads end in bind, so every instance carries a non-null
 * operatorBinding.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @see LayoutIds#item_chat_typing
 */
public final class ItemChatTypingBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Nested binding for the chat_operator child; that child's own views are reached through it
     * rather than through fields here.
     */
    public final ViewChatOperatorBinding operatorBinding;

    private ItemChatTypingBinding(LinearLayout rootView, ViewChatOperatorBinding operatorBinding) {
        this.rootView = rootView;
        this.operatorBinding = operatorBinding;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ItemChatTypingBinding bind(View rootView) {
        int id;

        id = ViewIds.chat_operator;
        View operatorBinding = ViewBindings.findChildViewById(rootView, id);
        if (operatorBinding == null) {
            // The message carries the full resource name that getResourceName returns for the
            // missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Any exception from the nested bind propagates unchanged, after this method's own lookup
        // has already succeeded.
        ViewChatOperatorBinding binding = ViewChatOperatorBinding.bind(operatorBinding);

        return new ItemChatTypingBinding((LinearLayout) rootView, binding);
    }

    public static ItemChatTypingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatTypingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_chat_typing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
