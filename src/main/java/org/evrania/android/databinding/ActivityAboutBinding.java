/*
 * Binds the about screen's layout to typed fields. inflate() builds the view tree, and bind()
 * looks up each required child by id, stopping at the first one that is absent. The result holds
 * the root as a LinearLayoutCompat plus three sections, a version text view and a toolbar, all
 * fixed for the life of the binding.
 */
package org.evrania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat firstSection;

    public final LinearLayoutCompat secondSection;

    public final LinearLayoutCompat thirdSection;

    public final AppCompatTextView versionText;

    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind() or inflate(), which pass in views that are never
     * null.
     */
    private ActivityAboutBinding(
            LinearLayoutCompat rootView,
            LinearLayoutCompat firstSection,
            LinearLayoutCompat secondSection,
            LinearLayoutCompat thirdSection,
            AppCompatTextView versionText,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.versionText = versionText;
        this.toolbar = toolbar;
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }


    /**
     * Looks children up in a fixed order and keeps the id of the current lookup in id, so the
     * exception names the first missing view. Example: if every view except versionText is found,
     * id holds ViewIds.versionText when the chain falls through, and the toolbar is never searched
     * for. The cast of rootView throws ClassCastException if the root is not a LinearLayoutCompat.
     */
    public static ActivityAboutBinding bind(View rootView) {
        int id = ViewIds.firstSection;
        LinearLayoutCompat firstSection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (firstSection != null) {
            id = ViewIds.secondSection;
            LinearLayoutCompat secondSection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (secondSection != null) {
                id = ViewIds.thirdSection;
                LinearLayoutCompat thirdSection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (thirdSection != null) {
                    id = ViewIds.versionText;
                    AppCompatTextView versionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (versionText != null) {
                        id = ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new ActivityAboutBinding(
                                    (LinearLayoutCompat) rootView,
                                    firstSection,
                                    secondSection,
                                    thirdSection,
                                    versionText,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false so that the parent only supplies layout parameters,
        // then adds the view by hand. Passing true with a null parent fails at addView. bind()
        // runs after attaching, so a missing child throws after the view is already in the parent.
        View root = inflater.inflate(LayoutIds.activityAbout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
