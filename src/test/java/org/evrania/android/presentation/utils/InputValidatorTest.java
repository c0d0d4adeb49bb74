/*
 * Pins down InputValidator's static checks for email, password, phone and INN with accepted and
 * rejected samples.
 */
package org.evrania.android.presentation.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

    @Test
    public void emailNeedsLowerCaseDomainWithDot() {
        // Only the lower-case domain with a dot passes; a domain without a dot, one in upper case,
        // or a space instead of @ each fail.
        assertTrue(InputValidator.isValidEmail("ivan.petrov@mail.ru"));
        assertFalse(InputValidator.isValidEmail("ivan@mail"));
        assertFalse(InputValidator.isValidEmail("ivan@Mail.RU"));
        assertFalse(InputValidator.isValidEmail("ivan mail.ru"));
    }

    @Test
    public void passwordNeedsSixCharacters() {
        // Six characters is the least accepted length: five fails.
        assertFalse(InputValidator.isValidPassword("12345"));
        assertTrue(InputValidator.isValidPassword("123456"));
    }

    @Test
    public void phoneIsPrefixAndTenDigits() {
        // Both +79001234567 and 89001234567 pass, a prefix then ten digits; spaces and dashes
        // fail, as does +7 followed by nine digits.
        assertTrue(InputValidator.isValidPhone("+79001234567"));
        assertTrue(InputValidator.isValidPhone("89001234567"));
        assertFalse(InputValidator.isValidPhone("8 900 123-45-67"));
        assertFalse(InputValidator.isValidPhone("+7900123456"));
    }

    @Test
    public void innChecksumsForTenAndTwelveDigits() {
        // Empty counts as valid; ten- and twelve-digit numbers pass only with matching check
        // digits, as changing the last digit shows, and eleven digits fail.
        assertTrue(InputValidator.isValidInn(""));
        assertTrue(InputValidator.isValidInn("7707083893"));
        assertFalse(InputValidator.isValidInn("7707083894"));
        assertTrue(InputValidator.isValidInn("500100732259"));
        assertFalse(InputValidator.isValidInn("500100732250"));
        assertFalse(InputValidator.isValidInn("50010073225"));
    }
}
