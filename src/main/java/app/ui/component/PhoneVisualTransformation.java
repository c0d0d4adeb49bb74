/*
 * Shows raw phone digits with a leading "+". When the first digit is 7, it inserts spaces and
 * dashes, so "79123456789" reads "+7 912 345-67-89". The matching PhoneOffsetMapping is returned
 * alongside.
 */
package app.ui.component;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneVisualTransformation implements VisualTransformation {
    @Override
    public TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Character firstChar = StringsKt.getOrNull((CharSequence) text, 0);
        boolean has7 = firstChar != null && firstChar.charValue() == '7';
        CharSequence phoneNumber = "+" + text;
        AnnotatedString.Builder phoneNumberBuilder = new AnnotatedString.Builder();
        int cursor = 0;

        for (int index = 0; index < phoneNumber.length(); index++) {
            char character = phoneNumber.charAt(index);
            phoneNumberBuilder.append(character);
            // Numbers starting with 7 are shown as "+7 XXX XXX-XX-XX"
            if (has7) {
                if (cursor == 1 || cursor == 4) {
                    phoneNumberBuilder.append(' ');
                } else if (cursor == 7 || (cursor == 9)) {
                    phoneNumberBuilder.append('-');
                }
            }
            // cursor counts characters of the prefixed text, including "+". Because each separator
            // follows its character, partial input such as "7912" already shows as "+7 912 ".
            cursor++;
        }

        return new TransformedText(phoneNumberBuilder.toAnnotatedString(), new PhoneOffsetMapping(has7));
    }

}
