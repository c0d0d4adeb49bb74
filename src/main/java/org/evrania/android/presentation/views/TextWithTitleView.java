/*
 * Inflates a title and a body text view into a vertical LinearLayoutCompat and fills both from XML
 * attributes. Afterwards, setText replaces only the body text. The two-argument constructor passes
 * a default style attribute of 0 to the three-argument one, which does all the setup.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.extensions.ViewExtKt;

import app.resources.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ViewTextWithTitleBinding;

public final class TextWithTitleView extends LinearLayoutCompat {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public TextWithTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final ViewTextWithTitleBinding binding;

    public TextWithTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewTextWithTitleBinding inflate = ViewTextWithTitleBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // Requests full parent width and content height. When the view is added through XML
        // inflation, the params the parent generates from the attributes replace these.
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        setOrientation(VERTICAL);
        // Adds 16 dp of padding above and below, converted to pixels, with none on the sides.
        setPadding(
                ViewExtKt.dpToPx(0), ViewExtKt.dpToPx(16),
                ViewExtKt.dpToPx(0), ViewExtKt.dpToPx(16)
        );
        applyAttributes(context, attrs, defStyleAttr);
    }

    private final void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        Theme theme = context.getTheme();
        // defStyleAttr lets a theme attribute supply default values. getString returns null for an
        // unset attribute, which leaves that view with empty text.
        TypedArray ta = theme.obtainStyledAttributes(attrs, StyleableIds.textWithTitleView, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
        binding.titleView.setText(ta.getString(
                StyleableIds.textWithTitleViewTitle
        ));
        binding.textView.setText(ta.getString(
                StyleableIds.textWithTitleViewText
        ));
        // The array must not be read after it is recycled.
        ta.recycle();
    }

    /**
     * Replaces only the body; the title taken from attributes stays as it was. A null argument
     * throws.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        binding.textView.setText(str);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
