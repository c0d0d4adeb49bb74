/*
 * Two grouping states for messages: FIRST with code 0 and NOT_FIRST with 1. getState returns the
 * code, and getEntries returns both constants in order.
 */
package app.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageGrouping {
   FIRST(0),
   NOT_FIRST(1);

   private final int state;
   private static final EnumEntries<MessageGrouping> ENTRIES = EnumEntriesKt.enumEntries(values());

   private MessageGrouping(int state) {
      this.state = state;
   }

   public static EnumEntries<MessageGrouping> getEntries() {
      return ENTRIES;
   }

   public final int getState() {
      return this.state;
   }
}
