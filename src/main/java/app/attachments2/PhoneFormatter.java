/*
 * Formats phone numbers for display. A leading 8 becomes +7, and a number that is then exactly 12
 * characters long is split into a country code, an area code and three groups. Numbers of any
 * other length come back with only the prefix changed.
 */
package app.attachments2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;

public final class PhoneFormatter {

    public static final Companion companion = new Companion(null);

    public final String formatPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        String phoneNumber = phone;
        // replaceFirst takes its first argument as a regex, but "8" matches only itself, and
        // because the string starts with 8 the leading digit is the one replaced; "89991234567"
        // becomes "+79991234567".
        if (phoneNumber.startsWith("8")) {
            phoneNumber = phoneNumber.replaceFirst("8", "+7");
        }
        // Worked example: "+79991234567" is split at 2, 5, 8 and 10 into "+7", "999", "123", "45"
        // and "67", which gives "+7 (999) 123-45-67".
        if (phoneNumber.length() == 12) {
            StringCompanionObject stringCompObj = StringCompanionObject.INSTANCE;
            String format = "%s (%s) %s-%s-%s";
            Object[] args = new Object[5];
            String substring = phoneNumber.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            args[0] = substring;
            String substring2 = phoneNumber.substring(2, 5);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            args[1] = substring2;
            String substring3 = phoneNumber.substring(5, 8);
            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
            args[2] = substring3;
            String substring4 = phoneNumber.substring(8, 10);
            Intrinsics.checkNotNullExpressionValue(substring4, "substring(...)");
            args[3] = substring4;
            String substring5 = phoneNumber.substring(10);
            Intrinsics.checkNotNullExpressionValue(substring5, "substring(...)");
            args[4] = substring5;
            phoneNumber = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(phoneNumber, "format(...)");
        }
        return phoneNumber;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
