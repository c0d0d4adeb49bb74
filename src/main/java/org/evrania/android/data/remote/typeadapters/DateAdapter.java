/*
 * Converts between Date and text for Gson and for the query builders. Output always uses one fixed
 * pattern. Input is read as ISO 8601 first and then with that same pattern, and a string that
 * neither accepts becomes null instead of an error. Each adapter owns its own formatter, and the
 * builders create a fresh adapter on every call.
 */
package org.evrania.android.data.remote.typeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.internal.bind.util.ISO8601Utils;

import timber.log.Timber;

public final class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    public static final DateAdapter.Companion companion = new DateAdapter.Companion();

    /**
     * SimpleDateFormat is not synchronized, so one adapter must not format or parse on several
     * threads at once. Locale.US keeps digits and text independent of the device locale.
     */
    private final SimpleDateFormat formatter;

    public DateAdapter() {
        this.formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    }

    /**
     * Returns null for a null date, which the query builders rely on to leave a parameter unset.
     */
    public final String format(final Date date) {
        if (date == null) {
            return null;
        }
        return this.formatter.format(date);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null) {
            return null;
        }
        try {
            // ParseException is not declared by the callee; this keeps the catch below legal
            if (false) {
                throw new ParseException("", 0);
            }
            // getAsJsonPrimitive throws IllegalStateException for an object or array. Because
            // parseDate returns null for text it cannot read, a bad string becomes a null field
            // rather than a JsonParseException.
            String value = json.getAsJsonPrimitive().getAsString();
            return parseDate(value);
        } catch (ParseException e) {
            throw new JsonParseException(e.getMessage(), e);
        }
    }

    public JsonElement toJsonElement(final Date date, final Type type, final JsonSerializationContext jsonSerializationContext) {
        // A null date yields a Java null, not a JSON value.
        return date != null ? new JsonPrimitive(this.format(date)) : null;
    }

    @Override
    public JsonElement serialize(Date obj, Type type, JsonSerializationContext context) {
        return toJsonElement(obj, type, context);
    }

    // tries ISO 8601 first, then falls back to the formatter's pattern
    public final Date parseDate(final String date) {
        Date d;
        if (date == null) {
            return null;
        }

        try {
            // ParseException is not declared by the callee; this keeps the catch below legal
            if (false) {
                throw new ParseException("", 0);
            }
            ParsePosition parsePosition = new ParsePosition(0);
            // Only a ParseException leads to the formatter fallback. Any other exception from
            // ISO8601Utils goes straight to the caller.
            d = ISO8601Utils.parse(date, parsePosition);
        } catch (ParseException e) {
            Timber.e(e);
            try {
                // Runs only after ISO parsing failed and that error was logged. Example: "abc"
                // fails both parsers, logs two errors and yields null.
                d = this.formatter.parse(date);
            } catch (ParseException e1) {
                Timber.e(e1);
                return null;
            }
        }
        return d;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
