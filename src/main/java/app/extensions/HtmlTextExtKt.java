package app.extensions;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.regex.Pattern;

public abstract class HtmlTextExtKt {
    public static final Spanned toSpanned(String str) {
        ne.n_2.f(str, "<this>");
        // API 24 and above take the overload with a flags argument, here 0. Older versions only
        // have the single-argument form.
        Spanned spannedFromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(we.g_2.Q0(str).toString(), 0) : Html.fromHtml(we.g_2.Q0(str).toString());
        ne.n_2.c(spannedFromHtml);
        return spannedFromHtml;
    }

    public static final String stripTags(String str) {
        ne.n_2.f(str, "<this>");
        // The lazy match stops at the first '>', so "<b>x</b>" gives "x". '.' does not match line
        // breaks, so a tag split across lines stays.
        String strReplaceAll = Pattern.compile("<.+?>").matcher(str).replaceAll("");
        ne.n_2.e(strReplaceAll, "replaceAll(...)");
        return strReplaceAll;
    }

    public static final String replaceIllegalChars(String str) {
        ne.n_2.f(str, "<this>");
        // Each of = ? : " * | / \ < > becomes a space, e.g. "a/b:c" gives "a b c".
        return we.g_2.Q0(new we.f_2("[=?:\"*|/\\<>]").b(str, " ")).toString();
    }
}
