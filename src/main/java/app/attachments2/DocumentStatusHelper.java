/*
 * Maps a document's status to the text, icon and colors shown for it, and adds small helpers that
 * split file names and format dates and times. Each lookup picks a resource id from fields fixed
 * in the constructor and resolves it against the stored Context at call time, so results follow
 * the current locale and theme. A null status falls back to the default text, icon and color, or
 * to the neutral tint. Several statuses share one color resource, so changing a shared field
 * changes all of them.
 */
package app.attachments2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.evrania.android.data.model.tasksandfiles.DocumentClientData;
import org.evrania.android.data.model.tasksandfiles.DocumentStatus;

import app.extensions.ContextUtilsKt;
import app.resources.ColorRes;
import app.resources.Drawable2;
import app.resources.StringIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentStatusHelper {

    public static final Companion companion = new Companion(null);
    public static final int SPACING = 8;

    private final Context context;

    /**
     * These three initializers run before the constructor body, which copies their values into
     * most of the remaining color fields, so they must keep being assigned first.
     */
    private final int colorProcessing = ColorRes.statusProcessing;
    private final int colorDuplicate = ColorRes.statusDuplicate;
    private final int colorDraft = ColorRes.statusWarning;
    private final int colorDisregard;
    private final int colorDone;
    private final int colorDamaged;
    private final int colorPoorImage;
    private final int colorIncomplete;
    private final int colorWithoutStamp;

    private final int colorDefault;
    private final int colorAlert;
    private final int colorNeutral;
    private final int iconDraft;
    private final int iconWarning;
    private final int iconDefault;
    private final int textProcessing;
    private final int textDuplicate;
    private final int textDraft;
    private final int textDisregard;
    private final int textDone;
    private final int textDamaged;
    private final int textPoorImage;
    private final int textIncomplete;
    private final int textWithoutStamp;
    private final int textDefault;

    public DocumentStatusHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // Disregarded documents reuse the duplicate color.
        this.colorDisregard = this.colorDuplicate;
        this.colorDone = ColorRes.statusDone;
        // Chained assignment: damaged and poor image quality take the draft warning color, and the
        // next line hands that same value to incomplete and without-stamp, so draft and the four
        // problem statuses end up with one color.
        this.colorPoorImage = this.colorDamaged = this.colorDraft;
        this.colorWithoutStamp = this.colorIncomplete = this.colorPoorImage;
        // Alert and default both take the processing color, so the alert tint for problem statuses
        // and the color of a null status equal the processing color.
        this.colorAlert = this.colorDefault = this.colorProcessing;
        this.colorNeutral = ColorRes.statusNeutral;
        this.iconDraft = Drawable2.iconStatusDraft;
        this.iconWarning = Drawable2.iconStatusWarning;
        this.iconDefault = Drawable2.iconStatusDefault;
        this.textProcessing = StringIds.documentStatusProcessing;
        this.textDuplicate = StringIds.documentStatusDuplicate;
        this.textDraft = StringIds.documentStatusDraft;
        this.textDisregard = StringIds.documentStatusDisregard;
        this.textDone = StringIds.documentStatusDone;
        this.textDamaged = StringIds.documentStatusDamaged;
        this.textPoorImage = StringIds.documentStatusPoorImageQuality;
        this.textIncomplete = StringIds.documentStatusIncomplete;
        this.textWithoutStamp = StringIds.documentStatusWithoutStamp;
        this.textDefault = StringIds.documentStatusDefault;
    }

    public final Drawable getDefaultIcon() {
        return ContextUtilsKt.getDrawable(this.context, this.iconDefault);
    }

    public final Drawable getWarningIcon() {
        return ContextUtilsKt.getDrawable(this.context, this.iconWarning);
    }

    public final int getNeutralColor() {
        return ContextUtilsKt.getColor(this.context, this.colorNeutral);
    }

    /**
     * Keeps everything from the last dot inclusive, e.g. "scan.v2.pdf" gives ".pdf" and "name."
     * gives "."; a name with no dot, and null, both give "".
     */
    public final String getFileExtension(String filename) {
        if (filename == null) {
            return "";
        }
        int idx = filename.lastIndexOf(".");
        return (idx == -1) ? "" : filename.substring(idx, filename.length());
    }

    /**
     * Cuts at the same last dot as getFileExtension, so joining the two results rebuilds any
     * non-null name; "scan.v2.pdf" gives "scan.v2", and a name without a dot comes back whole.
     */
    public final String getFileNameWithoutExtension(String filename) {
        if (filename == null) {
            return "";
        }
        int idx = filename.lastIndexOf(".");
        return (idx == -1) ? filename : filename.substring(0, idx);
    }

    /**
     * Formats as "dd MMMM" in the default locale, then upper-cases the fourth character, which is
     * the first letter of the month because the two-digit day and the space fill indexes 0 to 2;
     * e.g. "05 марта" becomes "05 Марта". Creating a new formatter on every call means no
     * SimpleDateFormat instance is shared between threads.
     */
    public final String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String result = format.format(date);
        Intrinsics.checkNotNull(result);
        String substring = result.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = result.substring(3, 4);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        String upperCase = substring2.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String substring3 = result.substring(4);
        Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
        String s = substring + upperCase + substring3;
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    /**
     * "HH:mm" gives 24-hour time in the default time zone, e.g. "09:05" or "21:40"; a null date
     * gives "".
     */
    public final String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String timeString = format.format(date);
        Intrinsics.checkNotNullExpressionValue(timeString, "format(...)");
        return timeString;
    }

    /**
     * Each of the nine listed statuses has its own text, and any other enum value falls back to
     * textDefault just as a null status does.
     */
    public final String getStatusText(DocumentClientData document) {
        Intrinsics.checkNotNullParameter(document, "document");
        DocumentStatus status = document.getStatus();
        int textRes;
        // A switch over an enum throws on null, so the null status has to be handled before the
        // switch.
        if (status == null) {
            textRes = this.textDefault;
        } else {
            switch (status) {
                case STATUS_PROCESSING:
                    textRes = this.textProcessing;
                    break;
                case STATUS_DUPLICATE:
                    textRes = this.textDuplicate;
                    break;
                case STATUS_DRAFT:
                    textRes = this.textDraft;
                    break;
                case STATUS_DISREGARD:
                    textRes = this.textDisregard;
                    break;
                case STATUS_DONE:
                    textRes = this.textDone;
                    break;
                case STATUS_DAMAGED:
                    textRes = this.textDamaged;
                    break;
                case STATUS_INCOMPLETE:
                    textRes = this.textIncomplete;
                    break;
                case STATUS_WITHOUT_STAMP:
                    textRes = this.textWithoutStamp;
                    break;
                case STATUS_POOR_IMAGE_QUALITY:
                    textRes = this.textPoorImage;
                    break;
                default:
                    textRes = this.textDefault;
                    break;
            }
        }
        String string = this.context.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns the same text that getStatusText gives a processing document, without needing a
     * document.
     */
    public final String getProcessingText() {
        String string = this.context.getString(this.textProcessing);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final int getProcessingColor() {
        return ContextUtilsKt.getColor(this.context, this.colorProcessing);
    }

    /**
     * Only draft has its own icon; without-stamp, poor image quality, incomplete and damaged share
     * the warning icon, and every other status, as well as null, uses the default icon.
     */
    public final Drawable getStatusIcon(DocumentClientData document) {
        Intrinsics.checkNotNullParameter(document, "document");
        DocumentStatus status = document.getStatus();
        int iconRes;
        if (status == null) {
            iconRes = this.iconDefault;
        } else {
            switch (status) {
                case STATUS_DRAFT:
                    iconRes = this.iconDraft;
                    break;
                case STATUS_WITHOUT_STAMP:
                case STATUS_POOR_IMAGE_QUALITY:
                case STATUS_INCOMPLETE:
                case STATUS_DAMAGED:
                    iconRes = this.iconWarning;
                    break;
                default:
                    iconRes = this.iconDefault;
                    break;
            }
        }
        return ContextUtilsKt.getDrawable(this.context, iconRes);
    }

    /**
     * Because the constructor aliases fields, processing and null share one color, duplicate and
     * disregard share another, draft and the four problem statuses share a third, and done is the
     * only status with a color of its own.
     */
    public final int getStatusColor(DocumentClientData document) {
        Intrinsics.checkNotNullParameter(document, "document");
        DocumentStatus status = document.getStatus();
        int colorRes;
        if (status == null) {
            colorRes = this.colorDefault;
        } else {
            switch (status) {
                case STATUS_PROCESSING:
                    colorRes = this.colorProcessing;
                    break;
                case STATUS_DUPLICATE:
                    colorRes = this.colorDuplicate;
                    break;
                case STATUS_DRAFT:
                    colorRes = this.colorDraft;
                    break;
                case STATUS_DISREGARD:
                    colorRes = this.colorDisregard;
                    break;
                case STATUS_DONE:
                    colorRes = this.colorDone;
                    break;
                case STATUS_DAMAGED:
                    colorRes = this.colorDamaged;
                    break;
                case STATUS_INCOMPLETE:
                    colorRes = this.colorIncomplete;
                    break;
                case STATUS_WITHOUT_STAMP:
                    colorRes = this.colorWithoutStamp;
                    break;
                case STATUS_POOR_IMAGE_QUALITY:
                    colorRes = this.colorPoorImage;
                    break;
                default:
                    colorRes = this.colorDefault;
                    break;
            }
        }
        return ContextUtilsKt.getColor(this.context, colorRes);
    }

    /**
     * Two-way tint: the four problem statuses get the alert color, which equals the processing
     * color, and every other status, as well as null, gets the neutral color.
     */
    public final int getStatusTintColor(DocumentClientData document) {
        Intrinsics.checkNotNullParameter(document, "document");
        DocumentStatus status = document.getStatus();
        int colorRes;
        if (status == null) {
            colorRes = this.colorNeutral;
        } else {
            switch (status) {
                case STATUS_WITHOUT_STAMP:
                case STATUS_POOR_IMAGE_QUALITY:
                case STATUS_INCOMPLETE:
                case STATUS_DAMAGED:
                    colorRes = this.colorAlert;
                    break;
                default:
                    colorRes = this.colorNeutral;
                    break;
            }
        }
        return ContextUtilsKt.getColor(this.context, colorRes);
    }

    /**
     * Returns the color that getStatusColor gives poor image quality, which is also the one used
     * for draft, damaged, incomplete and without-stamp.
     */
    public final int getPoorImageColor() {
        return ContextUtilsKt.getColor(this.context, this.colorPoorImage);
    }

    /**
     * Has no members; the public constructor takes an unused marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
