/*
 * Decides whether a list of tax forms is an allowed combination. The decision depends only on the
 * list's size and on which forms it contains.
 */
package app.attachments2;

import java.util.List;

import org.evrania.android.data.model.registration.TaxForm;

public final class TaxFormCombinationChecker {
    public final boolean isValidTaxFormCombination(List<? extends TaxForm> items) {
        boolean result;
        if (items.isEmpty()) {
            result = true;
        } else if (items.size() == 1 && (items.get(0) == TaxForm.USN || items.get(0) == TaxForm.OSNO)) {
            result = true;
        } else if (items.size() == 2 && (items.contains(TaxForm.USN) && (items.contains(TaxForm.ENVD) || items.contains(TaxForm.PATENT)) || items.contains(TaxForm.OSNO) && items.contains(TaxForm.ENVD))) {
            result = true;
        } else {
            result = items.size() == 3 && items.contains(TaxForm.USN) && items.contains(TaxForm.ENVD) && items.contains(TaxForm.PATENT);
        }

        return result;
    }
}
