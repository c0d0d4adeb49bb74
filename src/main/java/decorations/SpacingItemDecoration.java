package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing pixels between the items of a list: before every item but the first (and before the
 * first too with includeFirst), on the top, or on the left when horizontal.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeFirst;
    private final boolean horizontal;

    public SpacingItemDecoration(int spacing, boolean includeFirst, boolean horizontal) {
        this.spacing = spacing;
        this.includeFirst = includeFirst;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || (position == 0 && !includeFirst)) {
            return;
        }
        if (horizontal) {
            outRect.left = spacing;
        } else {
            outRect.top = spacing;
        }
    }
}
