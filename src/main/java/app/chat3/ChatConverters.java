/*
 * Converts chat values to and from the strings stored in database columns. Boolean and string
 * lists go through Gson as JSON arrays, and the message direction and document type enums go
 * through each constant's getS() string. Each call builds a fresh Gson instance. The two generic
 * list types are captured by nested TypeToken subclasses so that Gson knows the element type when
 * reading.
 */
package app.chat3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.chat.ChatDoc;
import org.evrania.android.data.model.chat.ChatMessage;

public final class ChatConverters {

    public final String serializeImageFlags(List<Boolean> imageFlags) {
        String s = new com.google.gson.Gson().toJson(imageFlags);
        Intrinsics.checkNotNullExpressionValue(s, "toJson(...)");
        return s;
    }

    /**
     * Reads a JSON array such as [true,false] back into a list. Unlike the file-path reader, the
     * Gson result is returned without a not-null check.
     */
    public final List<Boolean> deserializeImageFlags(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Object l = new com.google.gson.Gson().fromJson(s, new BooleanListTypeToken().getType());
        return (List) l;
    }

    public final String directionToString(ChatMessage.Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        return direction.getS();
    }

    /**
     * Only an exact match with IN's string gives IN. Any other text, including an unknown or empty
     * code, falls back to OUT.
     */
    public final ChatMessage.Direction stringToDirection(String direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        ChatMessage.Direction inDirection = ChatMessage.Direction.IN;
        return Intrinsics.areEqual(direction, inDirection.getS()) ? inDirection : ChatMessage.Direction.OUT;
    }


    public final String docTypeToString(ChatDoc.DocType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getS();
    }

    /**
     * Follows the same fallback rule: only IMAGE's exact string maps to IMAGE, and every other
     * value becomes DOC.
     */
    public final ChatDoc.DocType stringToDocType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ChatDoc.DocType imageType = ChatDoc.DocType.IMAGE;
        ChatDoc.DocType docType = ChatDoc.DocType.DOC;
        return Intrinsics.areEqual(type, imageType.getS()) ? imageType : docType;
    }

    public final String serializeFilePaths(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String s = new com.google.gson.Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(s, "toJson(...)");
        return s;
    }

    /**
     * Parses a JSON array such as ["a.jpg"] into a list. If Gson yields null, for example for the
     * JSON text null, the not-null check throws instead of returning it.
     */
    public final List<String> deserializeFilePaths(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Object l = new com.google.gson.Gson().fromJson(s, new StringListTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(l, "fromJson(...)");
        return (List) l;
    }

    // Keeps the generic list type available to Gson at runtime.
    public static final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
        StringListTypeToken() {}
    }

    /**
     * Subclassing keeps the List of Boolean type argument readable by Gson at runtime, as the
     * string-list token does.
     */
    public static final class BooleanListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Boolean>> {
        BooleanListTypeToken() {}
    }

}
