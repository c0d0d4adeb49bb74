/*
 * Draws a ring of diameter viewSize centred in the view, either as a spinning arc or as an arc
 * filled from the top in proportion to progress. setProgress chooses the mode. Every setter marks
 * the view dirty through viewIsDirtyDelegate, whose DirtyObservableProperty invalidates the view
 * and resets the flag. onDraw rebuilds arcBounds when boundsValid is cleared. In INDETERMINATE
 * mode, each draw advances the animation and marks the view dirty again, so frames keep coming
 * while that mode lasts.
 */
package org.evrania.android.presentation.views.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.extensions.ContextUtilsKt;
import app.extensions.ViewExtKt;

import app.resources.ColorRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class CircularProgressView extends View {
    public final static int DEFAULT_MARGIN;
    private final int defaultBackgroundColorRes;
    private final int defaultSpinnerColorRes;
    /**
     * Color value given to backgroundPaint, set by the constructor or the setter.
     */
    private int progressBackgroundColorRes;
    private int progressSpinnerColorRes;
    /**
     * Stroke width in pixels shared by both paints, 3 dp by default.
     */
    private int ringWidth;
    private final RectF arcBounds;
    private final Paint backgroundPaint;
    private final Paint spinnerPaint;
    private final AccelerateInterpolator accelerateInterpolator;
    private final DecelerateInterpolator decelerateInterpolator;
    /**
     * Kept within 0 to 100 by setProgress.
     */
    private int progress;
    private ProgressMode mode;
    /**
     * Ring diameter in pixels, 30 dp by default.
     */
    private int viewSize;
    private boolean boundsValid;
    /**
     * Spinner start angle in degrees, wrapped into the range [0, 360).
     */
    private float startAngle;
    /**
     * Spinner sweep in degrees, between -266 and 270.
     */
    private float sweepAngle;
    private boolean growing;
    /**
     * Milliseconds into the current 500 ms phase.
     */
    private float animationElapsed;
    /**
     * Starts at 0, so the first frame's elapsed time is capped at 17 ms.
     */
    private long lastFrameTime;

    private final static class Companion {
        private Companion() {
        }

    }

    private final float progressToAngle(int value) {
        // For example, 25 maps to 90 degrees and 100 maps to a full 360.
        return (float) value / 100.0F * 360.0F;
    }


    private final void drawBackgroundCircle(Canvas canvas) {
        canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getHeight() / 2.0F, (float) this.viewSize / 2.0F, this.backgroundPaint);
    }

    private final void drawProgressArc(Canvas canvas) {
        // 270 degrees is twelve o'clock, because canvas angles grow clockwise from three o'clock.
        canvas.drawArc(this.arcBounds, 270.0F, this.progressToAngle(this.progress), false, this.spinnerPaint);
    }

    private final void updateBounds() {
        // The bounds form a square of side viewSize centred in the view; a 100x60 view with size
        // 30 gives (35, 15, 65, 45).
        float left = (float) this.getWidth() / 2.0F - (float) this.viewSize / 2.0F;
        float top = (float) this.getHeight() / 2.0F - (float) this.viewSize / 2.0F;
        float right = (float) this.getWidth() / 2.0F + (float) this.viewSize / 2.0F;
        float bottom = (float) this.getHeight() / 2.0F + (float) this.viewSize / 2.0F;
        this.arcBounds.set(left, top, right, bottom);
        this.boundsValid = true;
    }

    // Rotates the arc and alternately grows and shrinks its sweep in 500 ms phases.
    private final void advanceIndeterminateAnimation() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastFrameTime;
        // Caps a frame step at 17 ms, so a stalled frame or the first frame does not jump the
        // animation.
        if (elapsed > 17L) elapsed = 17L;
        this.lastFrameTime = currentTimeMillis;
        // Uses long integer arithmetic: 17 ms gives 6120 / 2000 = 3 degrees, about one full turn
        // every 2 seconds.
        this.startAngle += (360 * elapsed) / 2000;
        // Drops whole turns, so 365 becomes 5.
        this.startAngle = this.startAngle - (int) (this.startAngle / 360) * 360;
        this.animationElapsed += (float)elapsed;
        if (this.animationElapsed >= 500.0F) this.animationElapsed = 500.0F;
        // The growing phase goes from 4 to 270 degrees with acceleration; the shrinking phase goes
        // from -266 to 4 with deceleration.
        this.sweepAngle = this.growing
                ? (4.0f + 266.0f * this.accelerateInterpolator.getInterpolation(this.animationElapsed / 500f))
                : (4.0f - 270.0f * (1.0f - this.decelerateInterpolator.getInterpolation(this.animationElapsed / 500.0f)));

        if (this.animationElapsed == 500.0F) {
            if (this.growing) {
                // Moving the start to the arc's far end and flipping the sweep to -266 draws
                // nearly the same span backwards, so the shrink phase begins without a visible
                // jump.
                this.startAngle += 270.0F;
                this.sweepAngle = -266.0F;
            }

            this.growing = !this.growing;
            this.animationElapsed = 0.0F;
        }

        // Requests the next frame, which keeps the spinner running.
        this.setViewIsDirty(true);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Lets DirtyObservableProperty reset the flag, because setViewIsDirty is private.
     */
    public static final void setViewDirty(CircularProgressView view, boolean dirty) {
        view.setViewIsDirty(dirty);
    }

    public CircularProgressView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.defaultBackgroundColorRes = ColorRes.progressBackgroundDefault;
        this.defaultSpinnerColorRes = ColorRes.progressSpinnerDefault;
        this.progressBackgroundColorRes = ContextUtilsKt.getColor(getContext(), this.defaultBackgroundColorRes);
        this.progressSpinnerColorRes = ContextUtilsKt.getColor(getContext(), this.defaultSpinnerColorRes);
        this.ringWidth = ViewExtKt.dpToPx(3);
        this.viewSize = ViewExtKt.dpToPx(30);
        this.arcBounds = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.backgroundPaint = new Paint(1);
        this.backgroundPaint.setColor(ContextUtilsKt.getColor(getContext(), this.defaultBackgroundColorRes));
        this.backgroundPaint.setStrokeWidth(this.ringWidth);
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.spinnerPaint = new Paint(1);
        this.spinnerPaint.setColor(ContextUtilsKt.getColor(getContext(), this.defaultSpinnerColorRes));
        this.spinnerPaint.setStrokeWidth(this.ringWidth);
        this.spinnerPaint.setStyle(Paint.Style.STROKE);
        this.accelerateInterpolator = new AccelerateInterpolator();
        this.decelerateInterpolator = new DecelerateInterpolator();
        Delegates delegates = Delegates.INSTANCE;
        Boolean initialValue = false;
        // Starts false; each write of true triggers one invalidate.
        this.viewIsDirtyDelegate = (new DirtyObservableProperty(initialValue, this));
        this.mode = ProgressMode.INDETERMINATE;
    }

    private final boolean getViewIsDirty() {
        // Reads through the delegate, using the property reference at index 0 of
        // delegatedProperties.
        return ((Boolean)this.viewIsDirtyDelegate.getValue(this, delegatedProperties[0])).booleanValue();
    }

    private final void setViewIsDirty(boolean dirty) {
        this.viewIsDirtyDelegate.setValue(this, delegatedProperties[0], dirty);
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getProgressBackgroundColorRes() {
        return this.progressBackgroundColorRes;
    }

    public final int getProgressSpinnerColorRes() {
        return this.progressSpinnerColorRes;
    }

    public final int getRingWidth() {
        return this.ringWidth;
    }

    public final int getViewSize() {
        return this.viewSize;
    }

    public enum ProgressMode {
        INDETERMINATE,
        DETERMINATE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's centre moves with its size, so arcBounds must be recomputed.
        this.boundsValid = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are rebuilt lazily; setRingWidth, setViewSize and size changes clear boundsValid.
        if (!boundsValid) updateBounds();

        switch (mode) {
            case DETERMINATE:
                drawBackgroundCircle(canvas);
                drawProgressArc(canvas);
                return;
            case INDETERMINATE:
                // Draws the current frame, then advances the angles for the next one.
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, spinnerPaint);
                advanceIndeterminateAnimation();
                return;
             default: return;
        }
    }

    public final void setProgress(int value) {
        // Clamps the value: 120 stores 100, and -5 stores 0.
        int capped = value > 100 ? 100 : value;
        this.progress = capped < 0 ? 0 : capped;
        // Tested on the value capped only above, so 10 keeps the spinner, 40 switches to the
        // filled arc, and 100 or more returns to the spinner.
        if (capped > 15 && this.mode == ProgressMode.INDETERMINATE)
            this.mode = ProgressMode.DETERMINATE;
        if (capped == 100) this.mode = ProgressMode.INDETERMINATE;
        this.setViewIsDirty(true);
    }

    public final void setProgressBackgroundColorRes(int color) {
        this.progressBackgroundColorRes = color;
        this.backgroundPaint.setColor(color);
        this.setViewIsDirty(true);
    }

    public final void setProgressSpinnerColorRes(int color) {
        this.progressSpinnerColorRes = color;
        this.spinnerPaint.setColor(color);
        this.setViewIsDirty(true);
    }

    public final void setRingWidth(int width) {
        this.ringWidth = width;
        this.backgroundPaint.setStrokeWidth((float)width);
        this.spinnerPaint.setStrokeWidth((float)this.ringWidth);
        this.boundsValid = false;
        this.setViewIsDirty(true);
    }

    public final void setViewSize(int viewSize) {
        this.viewSize = viewSize;
        this.boundsValid = false;
        this.setViewIsDirty(true);
        // Also requests layout, because the ring's diameter changed.
        this.requestLayout();
    }

    /**
     * Property reference passed to the delegate's getValue and setValue calls.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(CircularProgressView.class, "viewIsDirty", "getViewIsDirty()Z", 0))};

    private static final Companion companion;

    private final ReadWriteProperty viewIsDirtyDelegate;

    static {
        companion = new Companion();
        int x = 8;
        DEFAULT_MARGIN = x;

    }

}
