/*
 * Checks that formatPhone turns a leading 8 into +7 and groups a twelve-character +7 number as +7
 * (916) 123-45-67. Any other input, such as eleven digits led by 7 or an empty string, comes back
 * as given.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhoneFormatterTest {

    private final PhoneFormatter formatter = new PhoneFormatter();

    @Test
    public void leadingEightBecomesPlusSevenAndTwelveCharactersAreGrouped() {
        assertEquals("+7 (916) 123-45-67", formatter.formatPhone("89161234567"));
        assertEquals("+7 (916) 123-45-67", formatter.formatPhone("+79161234567"));
        assertEquals("+7 (800) 123-45-68", formatter.formatPhone("88001234568"));
    }

    @Test
    public void otherLengthsComeBackUngrouped() {
        assertEquals("79161234567", formatter.formatPhone("79161234567"));
        assertEquals("", formatter.formatPhone(""));
    }
}
