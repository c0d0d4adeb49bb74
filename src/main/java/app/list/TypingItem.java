/*
 * Typing entry placed at the given timestamp; it is not interactive and has no payload.
 */
package app.list;

import app.chat.ChatItemType;

public final class TypingItem extends ListItem {

    public TypingItem(long j) {
        // Mask 2 makes the base constructor ignore the passed false and use its default, which is
        // also false.
        super(j, false, 2, null);
    }

    @Override
    public ChatItemType getStatus() {
        return ChatItemType.TYPING;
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
