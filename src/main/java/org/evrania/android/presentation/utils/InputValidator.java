/*
 * Static checks for form input: email shape, password length, phone format and a digit string with
 * check digits; each rejects a null argument up front.
 */
package org.evrania.android.presentation.utils;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class InputValidator {

    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return Pattern.compile("^\\w+([-.]\\w+)*@[a-z\\d]+([-.][a-z\\d]+)*\\.[a-z\\d]+(-[a-z\\d]+)*$")
                .matcher(email)
                .matches();
    }

    public static final boolean isValidPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return password.length() >= 6;
    }

    public static final boolean isValidPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Accepts +7, 7 or 8 followed by exactly ten digits, e.g. 89161234567; spaces, brackets or
        // dashes fail.
        return Pattern.compile("^(\\+7|7|8)\\d{10}$")
                .matcher(phone)
                .matches();
    }

    public static final boolean isValidInn(String inn) {
        Intrinsics.checkNotNullParameter(inn, "inn");
        // An empty value is accepted.
        boolean isValid = inn.isEmpty();
        if (!inn.isEmpty()) {
            // Ten-digit example: 123456789 weighted by 2,4,10,3,5,9,4,6,8 sums to 279, and 279 mod
            // 11 is 4, so 1234567894 is valid.
            if ((inn.length() == 10 || inn.length() == 12) && Pattern.matches("\\d+", inn)) {
                switch (inn.length()) {
                    case 10:
                        if (InputValidator.checksum(inn, new Integer[]{2, 4, 10, 3, 5, 9, 4, 6, 8}) ==
                                Character.getNumericValue(StringsKt.last(inn))) {
                            isValid = true;
                        }
                        break;
                    case 12:
                        // The first check digit covers the first ten digits and is compared with
                        // the second-to-last character; the second covers eleven digits, including
                        // that check digit, and is compared with the last.
                        int number1 = InputValidator.checksum(inn, new Integer[]{7, 2, 4, 10, 3, 5, 9, 4, 6, 8});
                        int number2 = InputValidator.checksum(inn, new Integer[]{3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8});
                        if (number1 == Character.getNumericValue(inn.charAt(StringsKt.getLastIndex(inn) - 1)) &&
                                number2 == Character.getNumericValue(StringsKt.last(inn))) {
                            isValid = true;
                        }
                        break;
                }
            }
        }
        return isValid;
    }

    // Weighted sum of the leading digits, reduced modulo 11 and then modulo 10.
    private static final int checksum(String inn, Integer[] multipliers) {
        // Only as many leading digits as there are multipliers are read, and a remainder of 10
        // yields check digit 0.
        int num = 0;
        int i = 0;
        for (Integer multiplier : multipliers) {
            num += multiplier * Character.getNumericValue(inn.charAt(i));
            i++;
        }
        return num % 11 % 10;
    }
}
