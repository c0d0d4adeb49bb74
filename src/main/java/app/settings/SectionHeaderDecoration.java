/*
 * Item decoration that reserves a fixed gap below each row whose adapter view type is 1 and writes
 * one header string into that gap. The constructor resolves the text, color, size, left offset and
 * padding from resources once. getItemOffsets and onDraw apply the same view-type test, so the
 * space reserved and the text drawn always concern the same rows. Rows with no adapter or no
 * adapter position get no gap and no text.
 */
package app.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.extensions.ContextUtilsKt;

import app.resources.ColorRes;
import app.resources.Dimen;
import app.resources.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint;
    private final String headerText;
    private final int headerOffset;
    private final int decorationHeight;
    private final int descent;

    public SectionHeaderDecoration( Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.paint = new Paint();
        String text = context.getString(StringIds.sectionHeader);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        this.headerText = text;
        this.headerOffset = this.context.getResources().getDimensionPixelSize(Dimen.sectionHeaderOffset);
        this.paint.setColor(ContextUtilsKt.getColor(context, ColorRes.sectionHeaderText));
        this.paint.setTextSize((float)this.context.getResources().getDimensionPixelSize(Dimen.sectionHeaderTextSize));
        Paint.FontMetrics fm = this.paint.getFontMetrics();
        // Text height is descent minus ascent; ascent is negative, so ascent -30 and descent 8
        // give 38.
        float textHeight = fm.descent - fm.ascent;
        // Kept as an int so onDraw can lift the baseline by it, for example 8 pixels.
        this.descent = (int)fm.descent;
        // Gap height is text height plus padding: 38 plus 12 padding gives 50 pixels.
        this.decorationHeight = (int) (textHeight + (float)this.context.getResources().getDimensionPixelSize(Dimen.sectionHeaderPadding));
    }

    @Override
    public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        Integer viewType;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter, or when the row has no adapter position, no view type is looked up
        // and the row gets an empty offset.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            viewType = adapter.getItemViewType(position);
        } else {
            viewType = null;
        }

        if (viewType != null && viewType == 1) {
            // Only the bottom offset is set, so the gap appears below the row, not above.
            outRect.set(0, 0, 0, this.decorationHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw( Canvas c,  RecyclerView parent,  RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            Integer viewType;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null && position != RecyclerView.NO_POSITION) {
                viewType = adapter.getItemViewType(position);
            } else {
                viewType = null;
            }

            if (viewType != null && viewType == 1) {
                // The baseline is placed so the text's descent ends at the gap's bottom: bottom
                // 400, height 50 and descent 8 give baseline 442, with the text starting
                // headerOffset pixels right of the row's left edge.
                c.drawText(this.headerText, (float)view.getLeft() + (float)this.headerOffset, (float)view.getBottom() + (float)this.decorationHeight - (float)this.descent, this.paint);
            }
        }

    }
}
