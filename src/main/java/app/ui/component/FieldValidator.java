/*
 * Cleans one text input according to its field type and reports whether it passes. validate passes
 * the text to validateInput, which trims it; for PHONE and INN it also deletes every space. When
 * isDelayed is true, validateInput stores a localised error in errorMessage if the value is empty
 * or badly formed; when isDelayed is false it stores an empty message. validate reads that shared
 * field immediately afterwards, so isValid is true exactly when the message is empty. It returns
 * the cleaned value together with the message. validate$default fills unset arguments from a bit
 * mask and then calls validate.
 */
package app.ui.component;

import android.content.Context;
import android.text.TextUtils;

import app.resources.StringIds;

import app.validation.ValidationResult;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.evrania.android.presentation.utils.InputValidator;

public final class FieldValidator {
    private final Context context;
    /**
     * Every validateInput call writes this field and validate reads it straight after, so it
     * always reflects the latest call on this instance. It starts empty, which counts as valid.
     */
    private String errorMessage;

    public FieldValidator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.errorMessage = "";
    }

    /**
     * Returns the cleaned value, not a verdict, because the verdict is left in errorMessage. With
     * isDelayed false every branch clears the message, so any text passes, even empty text, while
     * still being cleaned.
     */
    private final String validateInput(String value, FieldType fieldType, boolean isOptional, boolean isDelayed) {
        String errorMessageNew = "";
        switch (fieldType) {
            case EMAIL:
                // isOptional is not checked for EMAIL, so an empty email fails whenever isDelayed
                // is true.
                value = StringsKt.trim((CharSequence) value).toString();

                if (isDelayed) {
                    if (TextUtils.isEmpty(value)) {
                        errorMessageNew = context.getString(StringIds.errorEmptyField);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    } else if (!InputValidator.isValidEmail(value)) {
                        errorMessageNew = context.getString(StringIds.errorInvalidEmail);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    }
                    errorMessage = errorMessageNew;
                } else {
                    errorMessage = "";
                }
                break;
            case FIO:
                value = StringsKt.trim((CharSequence) value).toString();
                if (isDelayed) {
                    // FIO is only checked for emptiness. Any non-empty trimmed text passes, and an
                    // optional field passes even when empty.
                    if (!isOptional &&  TextUtils.isEmpty(value)) {
                        errorMessageNew = context.getString(StringIds.errorEmptyField);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    }
                    errorMessage = errorMessageNew;
                } else {
                    errorMessage = "";
                }
                break;
            case PHONE:
                // For example, " 7 912 345 " is trimmed to "7 912 345" and then becomes "7912345"
                // before isValidPhone sees it.
                value = StringsKt.replace(StringsKt.trim((CharSequence) value).toString(), " ", "", false);
                if (isDelayed) {
                    if (TextUtils.isEmpty(value)) {
                        errorMessageNew = context.getString(StringIds.errorEmptyField);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    } else if (!InputValidator.isValidPhone(value)) {
                        errorMessageNew = context.getString(StringIds.errorInvalidPhone);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    }
                    errorMessage = errorMessageNew;
                } else {
                    errorMessage = "";
                }
                break;
            case PASSWORD:
                value = StringsKt.trim((CharSequence) value).toString();
                if (isDelayed) {
                    if (TextUtils.isEmpty(value)) {
                        errorMessageNew = context.getString(StringIds.errorEmptyField);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    } else if (!InputValidator.isValidPassword(value)) {
                        // The 6 is supplied as the format argument of the short-password message.
                        errorMessageNew = context.getString(StringIds.errorShortPassword, 6);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    }
                    errorMessage = errorMessageNew;
                } else {
                    errorMessage = "";
                }
                break;
            case INN:
                value = StringsKt.replace(StringsKt.trim((CharSequence) value).toString(), " ", "", false);
                if (isDelayed) {
                    // A required empty INN gets the same message as a malformed one. An optional
                    // empty INN skips this branch and goes on to isValidInn, whose result then
                    // decides the case.
                    if (!isOptional &&  TextUtils.isEmpty(value)) {
                        errorMessageNew = context.getString(StringIds.errorInvalidInn);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    } else if (!InputValidator.isValidInn(value)) {
                        errorMessageNew = context.getString(StringIds.errorInvalidInn);
                        Intrinsics.checkNotNullExpressionValue(errorMessageNew, "getString(...)");
                    }

                    errorMessage = errorMessageNew;
                } else {
                    errorMessage = "";
                }
                break;
        }

        return value;
    }

    /**
     * Mask bit 2 makes fieldType default to EMAIL, bit 4 makes isOptional default to false, and
     * bit 8 makes isDelayed default to true; text has no default. For example, mask 12 keeps the
     * given fieldType but validates the field as required and delayed.
     */
    public static  ValidationResult validate$default(FieldValidator validator, String value, FieldType fieldType, boolean isOptional, boolean isDelayed, int mask, Object marker) {
        return validator.validate(value, (mask & 2) != 0 ? FieldType.EMAIL : fieldType, (mask & 4) != 0 ? false : isOptional, (mask & 8) != 0 ? true : isDelayed);
    }

    public final ValidationResult validate(String text, FieldType fieldType, boolean isOptional, boolean isDelayed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fieldType, "fieldType");
        String value = validateInput(text, fieldType, isOptional, isDelayed);
        // This must come after validateInput, because the verdict exists only in the field that
        // call just wrote.
        boolean isValid = TextUtils.isEmpty(this.errorMessage);
        return new ValidationResult(isValid, value, this.errorMessage);
    }
    public enum FieldType {
        EMAIL,
        PASSWORD,
        FIO,
        PHONE,
        INN;

        /**
         * Built once from values(); getEntries returns this same instance every time.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
