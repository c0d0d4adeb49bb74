/*
 * Translates cursor positions between the raw digits and the text shown by
 * PhoneVisualTransformation. Without the 7 prefix, only a leading "+" is added, so positions shift
 * by one.
 */
package app.ui.component;

import androidx.compose.ui.text.input.OffsetMapping;

public final class PhoneOffsetMapping implements OffsetMapping {
    final boolean hasPrefix;

    PhoneOffsetMapping(boolean hasPrefix) {
        this.hasPrefix = hasPrefix;
    }

    @Override
    public int transformedToOriginal(int offset) {
        if (offset <= 0) {
            return 0;
        } else if (!this.hasPrefix) {
            return offset - 1;
        } else if (offset <= 2) {
            return offset - 1;
        } else if (offset <= 6) {
            return offset - 2;
        } else if (offset <= 10) {
            return offset - 3;
        } else {
            return offset <= 13 ? offset - 4 : offset - 5;
        }
    }

    /**
     * With the prefix, original position 4 (after "7912") maps to 7 in "+7 912 345-67-89", and
     * transformedToOriginal maps 7 back to 4.
     */
    @Override
    public int originalToTransformed(int offset) {
        if (!this.hasPrefix) {
            return offset + 1;
        } else if (offset <= 0) {
            return offset + 1;
        } else if (offset <= 3) {
            return offset + 2;
        } else if (offset <= 6) {
            return offset + 3;
        } else if (offset <= 8) {
            return offset + 4;
        } else {
            return offset + 5;
        }
    }

}
