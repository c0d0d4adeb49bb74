/*
 * Navigation key for the chat screen that carries one int and creates a fresh ChatFragment on each
 * createFragment call. Only that int is written to and read from a Parcel, and equality and hash
 * code both rest on it alone.
 */
package app.chat;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import navigation.BaseNavigationKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatKey extends BaseNavigationKey {
   public static final Parcelable.Creator<ChatKey> CREATOR = new ChatKeyCreator();
   private final int placeholder;

   public ChatKey(int placeholder) {
      this.placeholder = placeholder;
   }

   /**
    * If bit 0 of mask is set, the given placeholder is ignored and 0 is used: mask 1 with 7 yields
    * ChatKey(0), while mask 0 with 7 keeps 7. The marker is unused.
    */
   public ChatKey(int placeholder, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : placeholder);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   protected Fragment createFragment() {
      return new ChatFragment();
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof ChatKey)) {
            return false;
         }

         ChatKey other = (ChatKey)o;
         if (this.placeholder != other.placeholder) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.placeholder;
   }

   @Override
   public String toString() {
      return "ChatKey(placeholder=" + this.placeholder + ')';
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.placeholder);
   }

   public static final class ChatKeyCreator implements Parcelable.Creator<ChatKey> {
      @Override
      public final ChatKey createFromParcel(Parcel parcel) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads back the one int written by writeToParcel, so both sides must keep the same
         // fields in the same order.
         return new ChatKey(parcel.readInt());
      }

      @Override
      public final ChatKey[] newArray(int size) {
         return new ChatKey[size];
      }
   }
}
