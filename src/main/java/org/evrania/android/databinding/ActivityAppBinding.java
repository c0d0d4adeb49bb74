/*
 * Binds the main activity layout: a FrameLayout root holding a bottom sheet view and a fragment
 * container. inflate() builds the tree, and bind() checks that both children exist, throwing with
 * the missing one's resource name otherwise.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.evrania.android.presentation.ui.core.AppBottomSheetView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppBottomSheetView bottomSheet;

    public final FragmentContainerView fragmentContainer;

    private ActivityAppBinding(
            FrameLayout rootView,
            AppBottomSheetView bottomSheet,
            FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Implements ViewBinding.getRoot with a narrower return type, even though no annotation marks
     * it.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The bottom sheet is looked up before the fragment container, so if both are missing the
     * message names the bottom sheet.
     */
    public static ActivityAppBinding bind(View rootView) {
        int id = ViewIds.bottomSheet;
        AppBottomSheetView bottomSheet = (AppBottomSheetView) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet != null) {
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                return new ActivityAppBinding(
                        (FrameLayout) rootView,
                        bottomSheet,
                        fragmentContainer
                );
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // A given parent only supplies layout parameters here. Attaching is done by addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.activityApp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
