/*
 * Holds one list entry: an id, a title, an icon resource and an enabled flag, all fixed at
 * construction.
 */
package org.evrania.android.data.model;

import app.resources.ColorRes;

public final class MoreTabItem {
    public static final int $stable = 0;

    private final int id;

    private final String title;
    private final int icon;
    private final boolean isEnabled;

    public MoreTabItem(int id, String title, int icon, boolean isEnabled) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.isEnabled = isEnabled;
    }

    public final int getColor() {
        // The color is not stored; each call picks ColorRes.enabledItem when isEnabled is true and
        // ColorRes.disabledItem otherwise.
        return this.isEnabled ? ColorRes.enabledItem : ColorRes.disabledItem;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
