/*
 * Fills the bottom of the view with a solid band and a curved cap above it, sized from the fixed
 * layout height the view was given. onMeasure turns that height into curveOffset and curveRadius,
 * updatePeak derives peakOffset from curveRadius and the scale set by updateScale, and buildPath
 * shapes the cap from these values. onDraw repeats updatePeak and buildPath for the canvas size
 * before painting. A registered PeakPositionListener is told the band's top edge, getHeight()
 * minus curveOffset, each time updatePeak runs.
 */
package org.evrania.android.presentation.views.curvedtoolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.StyleableIds;

public final class CurvedBottomView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();
    /**
     * Set in onMeasure to the height above the band divided by curveFactor; updatePeak scales it
     * into peakOffset.
     */
    private float curveRadius;
    /**
     * Vertical offset of the cap's outer corners from the band's top edge: zero when scale is 1,
     * negative (higher on screen) when scale is below 1.
     */
    private float peakOffset;
    /**
     * Height in pixels of the solid band at the bottom, never below 0 after onMeasure.
     */
    private float curveOffset;
    private float curveFactor;
    /**
     * Fixed layout height captured by onMeasure; 0 when the layout asked for wrap_content.
     */
    private float requestedHeight;
    private Integer fillColor;
    private PeakPositionListener peakPositionListener;
    /**
     * Stays 0 until updateScale runs, so peakOffset equals -curveRadius until then.
     */
    private float scale;

    public CurvedBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // curveRadius is still 0 at this point, so peakOffset starts at 0.
        peakOffset = this.curveRadius;
        curveFactor = 1.5F;
        paint.setAntiAlias(true);
        readStyleAttributes(attributeSet);
    }

    private void readStyleAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleableIds.CurvedBottomView);
            // Falls back to ColorRes.curvedBottomDefault when the attribute is absent; curveFactor
            // falls back to 1.5.
            fillColor = typedArray.getColor(StyleableIds.CurvedBottomView_color, ContextCompat.getColor(getContext(), ColorRes.curvedBottomDefault));
            curveFactor = typedArray.getFloat(StyleableIds.CurvedBottomView_curveFactor, 1.5F);
            typedArray.recycle();
        } else {
            fillColor = ContextCompat.getColor(getContext(), ColorRes.curvedBottomDefault);
        }

        paint.setColor(fillColor);
    }

    private void updatePeak() {
        // Equals curveRadius * (scale - 1). For example, radius 120 and scale 0.5 give -60, and
        // scale 1 gives 0.
        peakOffset = -curveRadius + curveRadius * scale;
        PeakPositionListener listener = this.peakPositionListener;
        if (listener != null) {
            listener.onPeakPositionChanged(getHeight() - curveOffset);
        }
    }

    private void buildPath(float canvasWidth, float canvasHeight) {
        path.reset();
        // Starts at the left corner, goes up to the band's top-left and across to its top-right,
        // then down to the right corner, and curves back to the start with the control point at
        // the middle of the band's top edge.
        path.moveTo(0f, peakOffset + canvasHeight - curveOffset);
        path.lineTo(0f, canvasHeight - curveOffset);
        path.lineTo(canvasWidth, canvasHeight - curveOffset);
        path.lineTo(canvasWidth, peakOffset + canvasHeight - curveOffset);
        path.quadTo(canvasWidth / 2f, canvasHeight - curveOffset, 0f, canvasHeight + peakOffset - curveOffset);
        path.close();
    }

    public final void updateScale(int imageWidth, int imageHeight) {
        // curveOffset is a float, so the division is done in floating point. Width 400, height 300
        // and curveOffset 100 give |300 / 300| = 1, so peakOffset becomes 0 on the next draw.
        scale = Math.abs(imageHeight / (imageWidth - curveOffset));
        invalidate();
    }

    public interface PeakPositionListener {
        void onPeakPositionChanged(float position);
    }

    public final PeakPositionListener getCurvePeakPositionChangeListener() {
        return peakPositionListener;
    }

    public final void setCurvePeakPositionChangeListener(PeakPositionListener listener) {
        peakPositionListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw so that a scale set by updateScale takes effect; the listener
        // is therefore also notified on each frame.
        updatePeak();
        buildPath(canvas.getWidth(), canvas.getHeight());
        // The solid band covers the bottom curveOffset pixels of the canvas.
        canvas.drawRect(0f, canvas.getHeight() - curveOffset, canvas.getWidth(), canvas.getHeight(), paint);
        canvas.save();
        // Shifts the cap by half of peakOffset in the opposite direction; save and restore keep
        // the shift from affecting later drawing.
        canvas.translate(0f, -peakOffset / 2f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A fixed layout height is remembered and the view is stretched to match its parent.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
            requestedHeight = 0.0F;
        } else if (getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
            requestedHeight = getLayoutParams().height;
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            requestLayout();
        }

        float relativeHeight = requestedHeight;
        if (relativeHeight > 0f) {
            // With a measured height of 800 and a requested height of 200, the band is 600 pixels
            // tall.
            relativeHeight = getMeasuredHeight() - relativeHeight;
        } else {
            relativeHeight = 0f;
        }

        curveOffset = relativeHeight;
        // Negative when the parent is shorter than the requested height; the band then collapses
        // to 0.
        if (relativeHeight < 0.0F) {
            curveOffset = 0.0F;
        }

        // Continuing the example, (800 - 600) / 1.5 gives a radius of about 133.3.
        curveRadius = (getMeasuredHeight() - curveOffset) / curveFactor;
        updatePeak();
        buildPath(getMeasuredWidth(), getMeasuredHeight());
    }
}
