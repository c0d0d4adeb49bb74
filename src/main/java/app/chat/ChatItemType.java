/*
 * Kinds of chat list items, each paired with an int code from -1 (STUB) to 4 (OWN_MESSAGE).
 * getType returns the code, and getEntries returns all constants in declaration order.
 */
package app.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatItemType {
   STUB(-1),
   DATE(0),
   TYPING(1),
   LOADING(2),
   OPERATOR_MESSAGE(3),
   OWN_MESSAGE(4);

   private final int type;
   private static final EnumEntries<ChatItemType> ENTRIES = EnumEntriesKt.enumEntries(values());

   private ChatItemType(int type) {
      this.type = type;
   }

   public static EnumEntries<ChatItemType> getEntries() {
      return ENTRIES;
   }

   public final int getType() {
      return this.type;
   }
}
