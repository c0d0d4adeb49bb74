/*
 * Tests the Compose visual transformation that formats raw phone digits for display without
 * changing the stored text. filter wraps a raw string in an AnnotatedString and runs the
 * transformation, which yields the shown text and an OffsetMapping between raw and shown
 * positions. The tests check the formatting, that offsets stay in range and round-trip from raw to
 * shown and back, and where a cursor placed on a separator lands.
 */
package app.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;

import org.junit.Test;

public class PhoneVisualTransformationTest {

    private static TransformedText filter(String raw) {
        return new PhoneVisualTransformation().filter(new AnnotatedString.Builder(raw).toAnnotatedString());
    }

    @Test
    public void aNumberStartingWithSevenIsGroupedOthersOnlyGetThePlus() {
        // Only input with a leading 7 gets the +7 999 123-45-67 grouping; input starting with 8
        // stays as typed behind a plus.
        assertEquals("+7 999 123-45-67", filter("79991234567").getText().getText());
        assertEquals("+7 ", filter("7").getText().getText());
        assertEquals("+89991234567", filter("89991234567").getText().getText());
        // Empty input still shows the plus.
        assertEquals("+", filter("").getText().getText());
    }

    /** Every cursor position maps into the other text and back to where it came from. */
    @Test
    public void offsetsMapBothWaysWithinTheTexts() {
        for (String raw : new String[]{"79991234567", "7999", "7", "89991234567", ""}) {
            TransformedText transformed = filter(raw);
            OffsetMapping mapping = transformed.getOffsetMapping();
            int shownLength = transformed.getText().length();
            // Every raw position, including the one past the end, must round-trip exactly. Shown
            // positions only need to land in range, since several of them can map to one raw
            // position.
            for (int original = 0; original <= raw.length(); original++) {
                int shown = mapping.originalToTransformed(original);
                assertTrue(raw + " @" + original, shown >= 0 && shown <= shownLength);
                assertEquals(raw + " @" + original, original, mapping.transformedToOriginal(shown));
            }
            for (int shown = 0; shown <= shownLength; shown++) {
                int original = mapping.transformedToOriginal(shown);
                assertTrue(raw + " shown @" + shown, original >= 0 && original <= raw.length());
            }
        }
    }

    @Test
    public void aCursorOnASeparatorGoesToTheDigitBeforeIt() {
        OffsetMapping mapping = filter("79991234567").getOffsetMapping();
        // "+7 999 123-45-67": 2 is before the first space, 6 before the second, 10 before the first dash.
        assertEquals(1, mapping.transformedToOriginal(2));
        assertEquals(1, mapping.transformedToOriginal(3));
        assertEquals(4, mapping.transformedToOriginal(6));
        assertEquals(7, mapping.transformedToOriginal(10));
        // 13 is before the second dash, after 45, so it maps to raw 9; 16 is the end of the shown
        // text and maps to raw 11.
        assertEquals(9, mapping.transformedToOriginal(13));
        assertEquals(11, mapping.transformedToOriginal(16));
    }
}
