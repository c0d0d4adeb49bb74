package org.evrania.android.presentation.views.checkabletextinput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.component.FieldValidator;
import app.validation.ValidationResult;

/**
 * A text field that checks its own text as a name (FIO) and shows the error under it.
 */
public final class CheckableTextInputLayout extends TextInputLayout {
    public CheckableTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationResult validate(boolean isOptional, boolean isDelayed) {
        CharSequence text = getEditText() == null ? null : getEditText().getText();
        ValidationResult result = new FieldValidator(getContext())
                .validate(text == null ? "" : text.toString(), FieldValidator.FieldType.FIO, isOptional, isDelayed);
        setError(TextUtils.isEmpty(result.getError()) ? null : result.getError());
        return result;
    }

    /**
     * Entry point for default arguments: bit 1 of mask sets isOptional to false, bit 2 sets
     * isDelayed to true.
     */
    public static ValidationResult validate$default(CheckableTextInputLayout layout, boolean isOptional, boolean isDelayed, int mask, Object marker) {
        return layout.validate((mask & 1) != 0 ? false : isOptional, (mask & 2) != 0 ? true : isDelayed);
    }
}
