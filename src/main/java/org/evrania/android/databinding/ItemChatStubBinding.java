/*
 * Wraps the item_chat_stub layout, whose root is a Space with no child views, so binding only
 * casts the root and keeps it for getRoot.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import app.resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

/**
 * @see LayoutIds#item_chat_stub
 */
public final class ItemChatStubBinding implements ViewBinding {
    private final Space rootView;

    private ItemChatStubBinding(Space rootView) {
        this.rootView = rootView;
    }
    @Override
    public Space getRoot() {
        return rootView;
    }


    /**
     * A null view throws a NullPointerException with message "rootView"; a non-null view that is
     * not a Space fails the cast with ClassCastException instead.
     */
    public static ItemChatStubBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemChatStubBinding((Space) rootView);
    }

    public static ItemChatStubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and attaching is done by addView afterwards, so a null
     * parent with attachToParent true throws at addView.
     */
    public static ItemChatStubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_chat_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
