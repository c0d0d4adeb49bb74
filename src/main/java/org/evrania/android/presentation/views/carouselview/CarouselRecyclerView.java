/*
 * A RecyclerView that creates its own CarouselLayoutManager when constructed, registers itself as
 * that manager's event listener, and turns the manager's callbacks into calls on two optional
 * client listeners. For center-item changes, scroll start and scroll end, it looks up the view
 * holder at the manager's current center position before passing it on. Scroll progress is passed
 * on only when the center position differs from the previous one. Flings go to RecyclerView first,
 * and the outcome is then reported to the manager. Either listener may be null, and then its
 * dispatches do nothing.
 */
package org.evrania.android.presentation.views.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import transform.ItemTransformer;

public final class CarouselRecyclerView
    extends RecyclerView
    implements CarouselLayoutManager.CarouselEventListener {

    private OnItemChangedListener onItemChangedListeners;

    private OnScrollStateChangeListener scrollStateChangeListener;

    private CarouselLayoutManager layoutManager;

    private boolean overScrollEnabled;

    public CarouselRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager();
    }

    private void initLayoutManager() {
        // Reads the over-scroll mode after the super constructor has applied the XML attributes.
        overScrollEnabled = (getOverScrollMode() != RecyclerView.OVER_SCROLL_NEVER);
        layoutManager = new CarouselLayoutManager(getContext());
        layoutManager.setContext(getContext());
        // Through this listener the manager reports center changes, scroll start and end, scroll
        // progress and over-scroll toggles back to this view.
        layoutManager.setCarouselEventListener(this);
        setLayoutManager(layoutManager);
    }

    private void dispatchItemChanged(ViewHolder viewHolder, int position) {
        if (onItemChangedListeners != null) {
            onItemChangedListeners.onItemChanged(viewHolder, position);
        }
    }

    private void dispatchCenterItemChanged() {
        if (layoutManager != null) {
            int centerPosition = layoutManager.getCenterPosition();

            // findViewHolderAt throws NullPointerException if no view is attached at the center
            // position, so this dispatch relies on the center item being laid out.
            ViewHolder holder = findViewHolderAt(centerPosition);

            dispatchItemChanged(holder, centerPosition);
        }
    }

    private void dispatchScrolled(float totalOffset, int fromPosition, int toPosition) {
        if (scrollStateChangeListener != null) {
            scrollStateChangeListener.onScrolled(totalOffset, fromPosition, toPosition);
        }
    }

    private void dispatchScrollStarted(ViewHolder holder, int position) {
        if (scrollStateChangeListener != null) {
            scrollStateChangeListener.onScrollStarted(holder, position);
        }
    }

    private void dispatchScrollEnded(ViewHolder holder, int centerPosition) {
        if (scrollStateChangeListener != null) {
            scrollStateChangeListener.onScrollEnded(holder, centerPosition);
        }
    }

    /**
     * Maps an adapter position to its holder through the layout manager; requireNonNull makes a
     * missing view fail at once instead of reaching getChildViewHolder as null.
     */
    private ViewHolder findViewHolderAt(int position) {
        View view = null;
        
        if (layoutManager != null) {
            view = layoutManager.findViewByPosition(position);
        }
        Objects.requireNonNull(view);

        return getChildViewHolder(view);
    }

    @Override
    public void onCenterItemChanged() {
        dispatchCenterItemChanged();
    }

    @Override
    public void onScrollStarted() {
        if (layoutManager != null) {
            int centerPosition = layoutManager.getCenterPosition();
            dispatchScrollStarted(findViewHolderAt(centerPosition), centerPosition);
            // After the scroll-start notice, the current center item is announced to the
            // item-changed listener as well.
            dispatchCenterItemChanged();
        }
    }

    @Override
    public void onCarouselScrolled(float dxOffset) {
        // With no manager, both positions stay 0 and nothing is dispatched. For example, with
        // previous center 2 and current center 3, onScrolled(dxOffset, 2, 3) is sent, while
        // nothing is sent as long as both report 3.
        int centerPosition = 0;
        int previousCenterPosition = 0;

        if (layoutManager != null) {
            centerPosition = layoutManager.getCenterPosition();
        }

        if (layoutManager != null) {
            previousCenterPosition = layoutManager.getPreviousCenterPosition();
        }

        if (centerPosition != previousCenterPosition) {
            dispatchScrolled(dxOffset, previousCenterPosition, centerPosition);
        }

    }

    @Override
    public void setOverScrollEnabled(boolean overScrollEnabled) {
        // Maps the flag onto only ALWAYS or NEVER, so IF_CONTENT_SCROLLS is never set here.
        if (overScrollEnabled) {
            setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        } else {
            setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public void onScrollEnded() {
        if (layoutManager != null) {
            int centerPosition = layoutManager.getCenterPosition();
            dispatchScrollEnded(findViewHolderAt(centerPosition),
                                 centerPosition);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // When RecyclerView rejects the fling (it returns false), the manager gets onFlingEnded
        // instead; only the horizontal velocity is forwarded.
        boolean wasFling = super.fling(velocityX, velocityY);

        if (wasFling) {
            if (layoutManager != null) {
                layoutManager.onFling(velocityX);
            }
        } else {
            if (layoutManager != null) {
                layoutManager.onFlingEnded();
            }
        }

        return wasFling;
    }

    /**
     * The call has no effect while the layout manager is null, but the constructor always creates
     * one.
     */
    public final void setItemTransformer(ItemTransformer transformer) {
        if (layoutManager != null) {
            layoutManager.setItemTransformer(transformer);
        }
    }

    public final OnScrollStateChangeListener getScrollStateChangeListener() {
        return this.scrollStateChangeListener;
    }

    public final void setScrollStateChangeListener(OnScrollStateChangeListener onScrollStateChangeListener) {
        this.scrollStateChangeListener = onScrollStateChangeListener;
    }

    public final OnItemChangedListener getOnItemChangedListeners() {
        return this.onItemChangedListeners;
    }

    public final void setOnItemChangedListeners(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListeners = onItemChangedListener;
    }

    /**
     * Called with the holder and adapter position of the item now at the center.
     */
    public interface OnItemChangedListener {
        void onItemChanged(ViewHolder viewHolder, int adapterPosition);
    }

    /**
     * onScrolled reports movement between two center positions; onScrollStarted and onScrollEnded
     * carry the center holder and position at those moments.
     */
    public interface OnScrollStateChangeListener {
        void onScrolled(float totalOffset, int fromPosition, int toPosition);

        void onScrollStarted(ViewHolder holder, int position);

        void onScrollEnded(ViewHolder holder, int position);
    }
}
