/*
 * A horizontal LinearLayoutManager that keeps track of a centre item. After every layout and
 * scroll step it finds the attached child whose middle is nearest the list's middle and remembers
 * the previous one. It also passes each child's signed offset from the middle to the item
 * transformer. Scroll-state changes become start and end callbacks, and flings move one item at a
 * time through a smooth scroller that centres the target. recyclerView is known only after
 * onAttachedToWindow, so the fling methods do nothing before then.
 */
package org.evrania.android.presentation.views.carouselview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import transform.ItemTransformer;

/**
 * A horizontal list whose item nearest the middle is the centre item. It reports scroll start and
 * end, centre changes and scroll steps to its listener, settles on the centre item, and lets the
 * item transformer shape each item by its distance from the middle.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    private Context context;
    private CarouselEventListener carouselEventListener;
    private ItemTransformer itemTransformer;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the child nearest the middle; it is NO_POSITION before a layout or when
     * no child is attached.
     */
    private int centerPosition = RecyclerView.NO_POSITION;
    private int previousCenterPosition = RecyclerView.NO_POSITION;
    /**
     * The last state seen, so a start and an end are each reported once per gesture rather than on
     * every state change.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCarouselEventListener(CarouselEventListener carouselEventListener) {
        this.carouselEventListener = carouselEventListener;
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
        // Re-lays out so the new transformer is applied to the visible items at once.
        requestLayout();
    }

    public int getCenterPosition() {
        return centerPosition;
    }

    public int getPreviousCenterPosition() {
        return previousCenterPosition;
    }

    /** Moves one item on in the fling's direction. */
    public void onFling(int velocityX) {
        if (recyclerView != null && centerPosition != RecyclerView.NO_POSITION) {
            // The sign of the velocity picks the direction, and zero counts as backward. The
            // target is clamped to the list: with centre 0 and a negative velocity the target is
            // 0.
            int target = centerPosition + (velocityX > 0 ? 1 : -1);
            recyclerView.smoothScrollToPosition(Math.max(0, Math.min(getItemCount() - 1, target)));
        }
    }

    /** Settles on the centre item. */
    public void onFlingEnded() {
        if (recyclerView != null && centerPosition != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(centerPosition);
        }
    }

    /** Scrolls until the item's middle meets the list's middle, also when it is already in view. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns how far to move so the two middles meet. For a box of 0..1000 and a view
                // at 700..900, this gives 500 − 800 = −300, which moves the item 300 px left. The
                // snap preference is ignored.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept because onFling and onFlingEnded need it to start a smooth scroll.
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after super has placed the children, so the centre and the transforms use their
        // final positions.
        updateCenter();
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // super returns the distance actually scrolled, which is less than dx at either end, so
        // the centre and the reported fraction follow the real movement.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateCenter();
        transformItems();
        if (carouselEventListener != null && getWidth() > 0) {
            // The step is reported as a fraction of the list width: 120 px in a 1080 px list gives
            // about 0.111. The width check avoids dividing by zero before layout.
            carouselEventListener.onCarouselScrolled((float) scrolled / getWidth());
        }
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (carouselEventListener != null) {
            // Any move out of idle, dragging or settling, counts as a start, and only a return to
            // idle counts as an end. A change from dragging to settling reports nothing.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && state != RecyclerView.SCROLL_STATE_IDLE) {
                carouselEventListener.onScrollStarted();
            } else if (state == RecyclerView.SCROLL_STATE_IDLE && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                carouselEventListener.onScrollEnded();
            }
        }
        // Updated after the comparisons, which need the old value.
        scrollState = state;
    }

    private float middle() {
        return getWidth() / 2f;
    }

    private float childMiddle(View child) {
        // Decorated edges include item decoration offsets, such as the spacing one, in the item's
        // middle.
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
    }

    private void updateCenter() {
        int nearest = RecyclerView.NO_POSITION;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Strict less-than keeps the first of two equally near children in child order.
            float distance = Math.abs(childMiddle(child) - middle());
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = getPosition(child);
            }
        }
        // The previous position changes only when the centre does. The callback is skipped when no
        // child is attached, though the fields still record NO_POSITION.
        if (nearest != centerPosition) {
            previousCenterPosition = centerPosition;
            centerPosition = nearest;
            if (carouselEventListener != null && nearest != RecyclerView.NO_POSITION) {
                carouselEventListener.onCenterItemChanged();
            }
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The offset is in pixels, negative left of the middle and positive right of it.
            itemTransformer.transformItem(child, childMiddle(child) - middle());
        }
    }

    /**
     * In onCarouselScrolled, dxOffset is the scroll step as a fraction of the list width, as
     * computed in scrollHorizontallyBy.
     */
    public interface CarouselEventListener {
        void onCenterItemChanged();

        void onScrollStarted();

        void onCarouselScrolled(float dxOffset);

        void onScrollEnded();

        void setOverScrollEnabled(boolean overScrollEnabled);
    }
}
