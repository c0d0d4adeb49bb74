/*
 * Base for list entries that carry a fixed timestamp and a mutable selected flag. Subclasses
 * supply the item type, interactivity and payload.
 */
package app.list;

import app.chat.ChatItemType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {

    private final long timestamp;
    private boolean selected;

    public ListItem(long j, boolean z) {
        this.timestamp = j;
        this.selected = z;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public abstract ChatItemType getStatus();

    public abstract boolean isInteractive();

    public abstract Object getPayload();

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public /* synthetic */ ListItem(long j, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks the selection flag as omitted, so it falls back to false. For
        // example, mask 2 with z true still gives false.
        this(j, (i & 2) != 0 ? false : z);
    }
}
