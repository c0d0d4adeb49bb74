package transform;

import android.view.View;

/**
 * Shapes the carousel's items: an item shrinks with its distance from the middle, measured in item
 * steps (itemWidth plus sidePadding on each side), to MIN_SCALE one step away and beyond.
 */
public class ItemTransformer {
    private static final float MIN_SCALE = 0.7f;

    private final float sidePadding;
    private final float itemWidth;

    protected ItemTransformer(float sidePadding, float itemWidth) {
        this.sidePadding = sidePadding;
        this.itemWidth = itemWidth;
    }

    /** offsetFromMiddle: the item's middle less the list's middle, in pixels. */
    public void transformItem(View item, float offsetFromMiddle) {
        float position = offsetFromMiddle / (itemWidth + 2 * sidePadding);
        float scale = 1f - (1f - MIN_SCALE) * Math.min(Math.abs(position), 1f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        public ItemTransformer build(float sidePadding, float itemWidth) {
            return new ItemTransformer(sidePadding, itemWidth);
        }
    }
}
