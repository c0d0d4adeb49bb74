/*
 * String helpers that render trimmed HTML as styled text, remove tags, and swap a fixed set of
 * punctuation for spaces.
 */
package app.extensions;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Pattern;

public abstract class HtmlTextExtKt {
    public static final Spanned toSpanned(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // API 24 and later use the overload with a flags argument; older versions only offer the
        // one-argument form.
        Spanned spannedFromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(StringsKt.trim((CharSequence) str).toString(), 0) : Html.fromHtml(StringsKt.trim((CharSequence) str).toString());
        Intrinsics.checkNotNull(spannedFromHtml);
        return spannedFromHtml;
    }

    public static final String stripTags(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The non-greedy match removes each tag separately, so "<b>Hi</b>" gives "Hi". A tag split
        // across lines or an empty "<>" stays.
        String strReplaceAll = Pattern.compile("<.+?>").matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        return strReplaceAll;
    }

    public static final String replaceIllegalChars(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Each of = ? : " * | / \ < > becomes a space before trimming, so "a/b?" gives "a b".
        return StringsKt.trim((CharSequence) new Regex("[=?:\"*|/\\\\<>]").replace(str, " ")).toString();
    }
}
