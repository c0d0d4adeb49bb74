/*
 * Measures like a normal text view, then narrows the width to fit its widest laid-out line plus
 * the compound padding. A short or wrapped message therefore leaves no empty space on the right.
 * The layout built by the first measure pass supplies the line widths.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTextView extends AppCompatTextView {
    public ChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Returns the largest width among the layout's lines, or 0 when the layout has no lines.
     */
    private final float maxLineWidth(final Layout layout) {
        float max = 0.0f;
        for (int i = 0, lineCount = layout.getLineCount(); i < lineCount; i++) {
            if (layout.getLineWidth(i) > max) {
                max = layout.getLineWidth(i);
            }
        }
        return max;
    }

    // Shrinks the measured width to the widest text line plus padding.
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Layout layout = getLayout();
        if (layout != null) {
            final float maxLineWidth = maxLineWidth(layout);
            // Example: a widest line of 120.3 px is rounded up to 121, and 8 px of compound
            // padding on each side gives 137. The min then keeps the result within the width the
            // parent allowed.
            final int availableWidth = (int) Math.ceil(maxLineWidth) + getCompoundPaddingLeft() + getCompoundPaddingRight();
            setMeasuredDimension(Math.min(availableWidth, getMeasuredWidth()), getMeasuredHeight());
        }
    }
}
