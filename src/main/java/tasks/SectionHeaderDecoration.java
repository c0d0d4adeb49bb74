/*
 * Reserves space for a one-line text label above every list row whose adapter view type is 1, and
 * draws the label there. The constructor measures the text once from the paint's font metrics.
 * getItemOffsets adds that height above matching rows, and onDraw paints into the gap, so both
 * must use the same test for which rows get a header.
 */
package tasks;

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

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Space left above a type-1 row: the full text height plus the headerTextPadding dimension.
     */
    private final int headerHeight;
    private final Paint paint;
    /**
     * Descent cut to whole pixels; subtracting it from the baseline keeps the lowest glyph parts
     * above the top padding.
     */
    private final int textDescent;
    private final int topPadding;
    private final String headerText;
    private final Context context;

    public SectionHeaderDecoration(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        paint = new Paint();
        String string = context.getString(StringIds.sectionHeader);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        headerText = string;
        topPadding = context.getResources().getDimensionPixelSize(Dimen.headerTopPadding);
        paint.setColor(ContextUtilsKt.getColor(context, ColorRes.headerTextColor));
        paint.setTextSize(context.getResources().getDimensionPixelSize(Dimen.headerTextSize));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height; for example, ascent
        // -30 and descent 8 give 38 px.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        textDescent = (int) fontMetrics.descent;
        // The cast truncates; 38.6 px of text plus 12 px of padding gives 50.
        headerHeight = (int) (textHeight + context.getResources().getDimensionPixelSize(Dimen.headerTextPadding));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, or with NO_POSITION (a view being removed or not yet bound), the row is
        // treated as a plain row and gets no offset.
        Integer valueOf = adapter != null && position != RecyclerView.NO_POSITION ? adapter.getItemViewType(position) : null;
        if (valueOf != null && valueOf.intValue() == 1) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childAt);
            RecyclerView.Adapter adapter = parent.getAdapter();
            Integer valueOf = adapter != null && position != RecyclerView.NO_POSITION ? adapter.getItemViewType(position) : null;
            if (valueOf != null && valueOf.intValue() == 1) {
                // The baseline sits topPadding plus descent above the row's top, at the row's left
                // edge, so the text falls inside the gap reserved by getItemOffsets.
                c.drawText(headerText, childAt.getLeft(), childAt.getTop() - topPadding - textDescent, paint);
            }
        }
    }
}
