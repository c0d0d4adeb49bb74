/*
 * Placeholder loading entry with timestamp zero that is never selected, never interactive and has
 * no payload.
 */
package app.list;

import app.chat.ChatItemType;

public final class LoadingItem extends ListItem {

    public LoadingItem() {
        super(0L, false);
    }

    @Override
    public ChatItemType getStatus() {
        return ChatItemType.LOADING;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public Object getPayload() {
        return null;
    }
}
