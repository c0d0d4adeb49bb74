/*
 * Builds Compose AnnotatedStrings that mark substrings of a text. One method styles and tags
 * several link phrases; the other highlights a single match. Both match case-insensitively and
 * mark only the first occurrence. Each opens a replaceable composer group and must end it on every
 * return path, including the early null return in highlightSubstring.
 */
package app.ui.component;

import app.ui.ComposeInterop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.theme.ThemeColors;

public abstract class AnnotatedTextUtils {

    /**
     * Each pair maps a phrase to the annotation value stored under tag, so a click handler can
     * read that value back by tag and offset. Bit 8 of defaultMask means textStyle was not
     * supplied, and a link style built from the theme text color is used instead; with defaultMask
     * 0 the caller's textStyle is applied. Example: text "Read the Terms" with pair ("terms", "u")
     * gets the style and the annotation over [9, 14).
     */
    public static AnnotatedString createAnnotatedStringWithClickableLink(String text, Pair<String, String>[] array, String tag, SpanStyle textStyle, Composer composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(tag, "tag");
        composer.startReplaceableGroup(-85328949);
        SpanStyle linkStyle = (defaultMask & 8) != 0 ? ComposeInterop.linkSpanStyle(ThemeColors.getTextColor(), 14) : textStyle;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-85328949, changed, -1, "org.example.android.presentation.ui.theme.component.createAnnotatedStringWithClickableLink (AnnotatedString.kt:24)");
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(text);
        for (Pair<String, String> pair : array) {
            String first = pair.getFirst();
            String second = pair.getSecond();
            // The search starts at 0 and ignores case, so only the first match is marked, and a
            // missing phrase gives -1 and is skipped below. An empty phrase gives the empty range
            // [0, 0), which the indexOf < length test also skips.
            int indexOf = StringsKt.indexOf(text, first, 0, true);
            int length = first.length() + indexOf;
            if (indexOf != -1 && length != -1 && indexOf < length) {
                builder.addStyle(linkStyle, indexOf, length);
                builder.addStringAnnotation(tag, second, indexOf, length);
            }
        }
        AnnotatedString annotatedString = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString;
    }

    public static AnnotatedString highlightSubstring(String text, String substring, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(substring, "substring");
        composer.startReplaceableGroup(-1012830191);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1012830191, changed, -1, "org.example.android.presentation.ui.theme.component.highlightSubstring (AnnotatedString.kt:42)");
        }
        // When there is no match, the trace and the group are closed before returning null, so the
        // composer's group nesting stays matched.
        if (!StringsKt.contains(text, substring, true)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return null;
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(text);
        int indexOf = StringsKt.indexOf(text, substring, 0, true);
        int length = substring.length() + indexOf;
        if (indexOf != -1 && length != -1 && indexOf < length) {
            long backgroundColor = ThemeColors.getHighlightColor();
            long textColor = ThemeColors.getContentColor();
            builder.addStyle(ComposeInterop.highlightSpanStyle(textColor, backgroundColor), indexOf, length);
        }
        AnnotatedString annotatedString = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString;
    }
}
