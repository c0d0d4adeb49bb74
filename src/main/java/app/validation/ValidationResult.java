/*
 * Immutable outcome of validating a text: a valid flag, the text itself and an optional error
 * message. Equality, hash and string form are all value-based over the three fields, so results
 * with the same values compare equal and hash alike.
 */
package app.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {
    private final boolean isValid;
    private final String text;
    private final String error;

    public ValidationResult(boolean isValid, String text, String error) {
        this.isValid = isValid;
        this.text = text;
        this.error = error;
    }

    public final boolean isValid() {
        return isValid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationResult)) {
            return false;
        }
        final ValidationResult validationResult = (ValidationResult) obj;
        // Fields are compared in declaration order; two null texts or two null errors count as
        // equal.
        if (isValid != validationResult.isValid) {
            return false;
        }
        if (!Intrinsics.areEqual(text, validationResult.text)) {
            return false;
        }
        return Intrinsics.areEqual(error, validationResult.error);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination with nulls counted as 0; for example, valid with null
        // text and null error gives (1*31+0)*31+0 = 961.
        return (((((isValid ? 1 : 0) * 31) + (text == null ? 0 : text.hashCode())) * 31) + (error == null ? 0 : error.hashCode()));
    }

    @Override
    public String toString() {
        return "ValidationResult(isValid=" + isValid + ", text=" + text + ", error=" + error + ')';
    }

    public final String getError() {
        return error;
    }

    public final String getText() {
        return text;
    }

    // Defaults the error to an empty string when bit 4 of the mask is set.
    public ValidationResult(boolean isValid, String text, String error, int mask, DefaultConstructorMarker marker) {
        // Only the value 4 in the mask matters: mask 4 or 5 replaces the error with an empty
        // string, while mask 0 or 1 keeps the given error.
        this(isValid, text, (mask & 4) != 0 ? "" : error);
    }
}
