/*
 * Empty fragment that only shows the placeholder layout; PlaceholderKey creates it.
 */
package navigation;

import app.base.BaseFragment;

import app.resources.LayoutIds;

public final class PlaceholderDestination extends BaseFragment {
    public PlaceholderDestination() {
        super(LayoutIds.placeholderLayout);
    }
}
