/*
 * Robolectric tests of DocumentStatusHelper on a plain Application. They cover file name
 * splitting, date formatting, and the text, colours and icon chosen for each document status.
 * Every status case builds a document that differs only in its status, so each assertion checks
 * just the status mapping. Colours are compared as resolved colour ints, and icons by the resource
 * id the BitmapDrawable was created from.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import app.resources.ColorRes;
import app.resources.Drawable2;

import java.util.GregorianCalendar;
import java.util.Locale;

import org.evrania.android.data.model.tasksandfiles.DocumentClientData;
import org.evrania.android.data.model.tasksandfiles.DocumentStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentStatusHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DocumentStatusHelper helper = new DocumentStatusHelper(context);

    private static DocumentClientData document(DocumentStatus status) {
        return new DocumentClientData("1", "scan.pdf", "Скан", status, null);
    }

    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    @Test
    public void splitsNameAtTheLastDot() {
        // The split is at the last dot, and the extension keeps that dot: act.2024.pdf gives .pdf
        // and act.2024. With no dot, the extension is empty and the name is whole; a null name
        // gives an empty name.
        assertEquals(".pdf", helper.getFileExtension("act.2024.pdf"));
        assertEquals("act.2024", helper.getFileNameWithoutExtension("act.2024.pdf"));
        assertEquals("", helper.getFileExtension("readme"));
        assertEquals("readme", helper.getFileNameWithoutExtension("readme"));
        assertEquals("", helper.getFileNameWithoutExtension(null));
    }

    @Test
    public void formatDateCapitalisesTheMonth() {
        Locale previous = Locale.getDefault();
        // The default locale is set to English and restored in finally, so other tests keep
        // theirs. Month 2 in GregorianCalendar is March.
        Locale.setDefault(Locale.ENGLISH);
        try {
            // The day is two digits and the month name starts with a capital.
            assertEquals("05 March", helper.formatDate(new GregorianCalendar(2024, 2, 5).getTime()));
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    public void statusGivesTextColourTintAndIcon() {
        assertEquals("Обработан", helper.getStatusText(document(DocumentStatus.STATUS_DONE)));
        // A null status gets its own text and the processing colour, so the helper must accept a
        // document with no status.
        assertEquals("Загружен", helper.getStatusText(document(null)));
        assertEquals(color(ColorRes.statusProcessing), helper.getStatusColor(document(null)));
        assertEquals(color(ColorRes.statusDuplicate), helper.getStatusColor(document(DocumentStatus.STATUS_DISREGARD)));
        assertEquals(color(ColorRes.statusWarning), helper.getStatusColor(document(DocumentStatus.STATUS_DAMAGED)));
        assertEquals(color(ColorRes.statusDone), helper.getStatusColor(document(DocumentStatus.STATUS_DONE)));
        // The tint is asserted separately from the text colour, for statuses other than those used
        // in the colour checks.
        assertEquals(color(ColorRes.statusProcessing), helper.getStatusTintColor(document(DocumentStatus.STATUS_INCOMPLETE)));
        assertEquals(color(ColorRes.statusNeutral), helper.getStatusTintColor(document(DocumentStatus.STATUS_DRAFT)));
        // STATUS_WITHOUT_STAMP shares the warning icon, and STATUS_DONE falls back to the default
        // one.
        assertEquals(Drawable2.iconStatusWarning, iconOf(DocumentStatus.STATUS_WITHOUT_STAMP));
        assertEquals(Drawable2.iconStatusDraft, iconOf(DocumentStatus.STATUS_DRAFT));
        assertEquals(Drawable2.iconStatusDefault, iconOf(DocumentStatus.STATUS_DONE));
    }

    private int iconOf(DocumentStatus status) {
        BitmapDrawable drawable = (BitmapDrawable) helper.getStatusIcon(document(status));
        // The cast fails the test if getStatusIcon returns anything but a BitmapDrawable. The
        // shadow reports the resource the drawable was loaded from.
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }
}
