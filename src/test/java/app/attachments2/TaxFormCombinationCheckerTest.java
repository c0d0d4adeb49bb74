/*
 * Checks isValidTaxFormCombination against the accepted lists: empty, USN or OSNO alone, PATENT
 * with USN, ENVD with OSNO, and PATENT, ENVD and USN together. ENVD alone, OSNO with PATENT, USN
 * with OSNO, a repeated USN, OSNO with ENVD and PATENT, and the four-form list are all refused.
 */
package app.attachments2;

import static org.evrania.android.data.model.registration.TaxForm.ENVD;
import static org.evrania.android.data.model.registration.TaxForm.OSNO;
import static org.evrania.android.data.model.registration.TaxForm.PATENT;
import static org.evrania.android.data.model.registration.TaxForm.USN;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TaxFormCombinationCheckerTest {

    private final TaxFormCombinationChecker checker = new TaxFormCombinationChecker();

    @Test
    public void acceptsTheAllowedCombinations() {
        // An empty list is accepted, so a selection with nothing picked passes.
        assertTrue(checker.isValidTaxFormCombination(Collections.emptyList()));
        assertTrue(checker.isValidTaxFormCombination(Arrays.asList(USN)));
        assertTrue(checker.isValidTaxFormCombination(Arrays.asList(OSNO)));
        assertTrue(checker.isValidTaxFormCombination(Arrays.asList(PATENT, USN)));
        // ENVD passes here with OSNO and, further down, with PATENT and USN; on its own it is
        // rejected.
        assertTrue(checker.isValidTaxFormCombination(Arrays.asList(ENVD, OSNO)));
        assertTrue(checker.isValidTaxFormCombination(Arrays.asList(PATENT, ENVD, USN)));
    }

    @Test
    public void rejectsEveryOtherCombination() {
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(ENVD)));
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(OSNO, PATENT)));
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(USN, OSNO)));
        // A duplicate of a form that is allowed alone is refused, so the checker does not treat
        // the list as a set.
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(USN, USN)));
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(OSNO, ENVD, PATENT)));
        assertFalse(checker.isValidTaxFormCombination(Arrays.asList(USN, ENVD, PATENT, OSNO)));
    }
}
