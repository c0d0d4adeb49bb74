package org.evrania.android.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.extensions.ViewExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * An image view clipped to a rounded rectangle with 4 dp corners.
 */
public final class RoundCornerImageView extends AppCompatImageView {
    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    private RectF bounds;
    private final float cornerRadius = ViewExtKt.dpToPx(4);
    private Path clipPath = new Path();
    private boolean pathDirty = true;

    // Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Built from the view size at the moment of the call, and bounds keeps that rectangle;
     * pathDirty is true at construction and after each size change, so this runs on the next draw.
     */
    private final void updateClipPath() {
        RectF rect = bounds = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        pathDirty = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pathDirty = true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (pathDirty) {
            updateClipPath();
        }
        // The clip is set before super.onDraw so that the image itself is cut to the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
