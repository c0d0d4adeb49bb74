/*
 * Backs the viewIsDirty flag of CircularProgressView. Writing true invalidates the view and
 * immediately writes false back, so the flag rests at false and each write of true causes one
 * redraw request.
 */
package org.evrania.android.presentation.views.progressview;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class DirtyObservableProperty extends ObservableProperty {
    // Redraws the view once it is marked dirty and clears the flag again.
    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        boolean dirty = (Boolean) newValue;
        if (dirty) {
            this.view.invalidate();
            // The nested write of false re-enters afterChange, which does nothing for false, so
            // the chain stops after one step.
            CircularProgressView.setViewDirty(this.view, false);
        }
    }

    /**
     * The view to invalidate, fixed at construction.
     */
    final CircularProgressView view;

    public DirtyObservableProperty(Object value, CircularProgressView view) {
        super(value);

        this.view = view;
    }
}
