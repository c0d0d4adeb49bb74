/*
 * Checks FieldValidator's rules for each field type under Robolectric, with a real Context so that
 * expected messages can be read from resources by id. check fixes the last argument to true, which
 * reports errors at once; with false, the validator returns the input as valid and unchanged. A
 * result carries the trimmed or space-stripped text, a validity flag and an error message, which
 * is empty when the input is valid.
 */
package app.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.resources.StringIds;
import app.ui.component.FieldValidator.FieldType;
import app.validation.ValidationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own Application class is not in the build yet
public class FieldValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FieldValidator validator = new FieldValidator(context);

    private ValidationResult check(String text, FieldType type, boolean optional) {
        return validator.validate(text, type, optional, true);
    }

    @Test
    public void aValidEmailIsTrimmedAndPasses() {
        ValidationResult result = check("  user@example.com ", FieldType.EMAIL, false);
        assertTrue(result.isValid());
        assertEquals("user@example.com", result.getText());
        assertEquals("", result.getError());
    }

    @Test
    public void emptyAndMalformedFieldsGetTheirOwnMessages() {
        // Whitespace alone counts as empty for email, so trimming happens before the emptiness
        // check.
        assertEquals(context.getString(StringIds.errorEmptyField), check("   ", FieldType.EMAIL, false).getError());
        assertEquals(context.getString(StringIds.errorInvalidEmail), check("user@", FieldType.EMAIL, false).getError());
        assertEquals(context.getString(StringIds.errorEmptyField), check("", FieldType.PHONE, false).getError());
        // A phone number with too few digits gets the malformed message, not the empty one.
        assertEquals(context.getString(StringIds.errorInvalidPhone), check("+7 999 123", FieldType.PHONE, false).getError());
        // " 12345 " trims to five characters, below the minimum of 6 that is passed into the
        // message.
        assertEquals(context.getString(StringIds.errorShortPassword, 6), check(" 12345 ", FieldType.PASSWORD, false).getError());
        // A ten-digit INN still fails here, while another ten-digit one passes below, so the INN
        // rule checks more than length.
        assertEquals(context.getString(StringIds.errorInvalidInn), check("1234567890", FieldType.INN, false).getError());
        assertFalse(check("", FieldType.PASSWORD, false).isValid());
    }

    @Test
    public void phoneAndInnLoseInnerSpaces() {
        ValidationResult phone = check(" +7 999 123 45 67 ", FieldType.PHONE, false);
        assertTrue(phone.isValid());
        // Inner spaces are removed as well as outer ones: " +7 999 123 45 67 " becomes
        // +79991234567.
        assertEquals("+79991234567", phone.getText());
        ValidationResult inn = check(" 7707 0838 93 ", FieldType.INN, false);
        assertTrue(inn.isValid());
        assertEquals("7707083893", inn.getText());
    }

    @Test
    public void emptyIsAllowedOnlyForOptionalNameAndInn() {
        assertFalse(check(" ", FieldType.FIO, false).isValid());
        assertTrue(check(" ", FieldType.FIO, true).isValid());
        // A required empty INN gets the invalid-INN message, not the empty-field message that
        // email and phone get.
        assertEquals(context.getString(StringIds.errorInvalidInn), check("", FieldType.INN, false).getError());
        assertTrue(check("", FieldType.INN, true).isValid());
        // Optional does not relax email: an empty email still fails.
        assertFalse(check("", FieldType.EMAIL, true).isValid());
    }

    @Test
    public void withoutDelayNothingIsReportedYet() {
        ValidationResult result = validator.validate("not an email", FieldType.EMAIL, false, false);
        assertTrue(result.isValid());
        assertEquals("not an email", result.getText());
    }

    @Test
    public void defaultsAreEmailRequiredAndDelayed() {
        // Only the validator and the text are supplied, so every other parameter takes its
        // default. "x" then fails as an email with its error shown, which matches an email field
        // that is required and delayed.
        ValidationResult result = FieldValidator.validate$default(validator, "x", null, true, false, 14, null);
        assertEquals(context.getString(StringIds.errorInvalidEmail), result.getError());
    }
}
