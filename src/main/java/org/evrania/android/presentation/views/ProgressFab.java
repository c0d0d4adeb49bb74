/*
 * A floating action button that, while spinning is set, draws a spinner drawable over its normal
 * content. It rotates the drawable and changes its level in step with a repeating animation. The
 * animation is not started on the view. drawSpinner samples it at the current drawing time and
 * then requests another frame, so the spinner keeps redrawing through repeated onDraw calls.
 * setSpinning(false) invalidates, and the next onDraw skips the spinner and requests no further
 * frame.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.Drawable2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressFab extends FloatingActionButton {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private Drawable drawable;

    public ProgressFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Sets up an endless restarting cycle of 5000 ms. A start time of -1 means the animation
        // begins at the first time getTransformation samples it.
        rotationAnimation.setRepeatMode(Animation.RESTART);
        AlphaAnimation animationHolder = rotationAnimation;
        if (animationHolder != null) {
            animationHolder.setRepeatCount(-1);
        }
        AlphaAnimation animation = rotationAnimation;
        if (animation != null) {
            animation.setDuration(5000);
        }
        AlphaAnimation animation2 = rotationAnimation;
        if (animation2 != null) {
            // CycleInterpolator(1) outputs sin(2πt), so across each 5000 ms period the alpha runs
            // 0, 1, 0, -1, 0.
            animation2.setInterpolator(new CycleInterpolator(1));
        }
        AlphaAnimation animation3 = rotationAnimation;
        if (animation3 != null) {
            animation3.setStartTime(-1);
        }
        // The drawable is loaded once; if the resource gives null, the spinner draws nothing but
        // frames are still requested.
        drawable = ContextCompat.getDrawable(getContext(), Drawable2.progressFabSpinner);
    }

    private boolean spinning;

    public final void setSpinning(boolean spinning) {
        this.spinning = spinning;
        // invalidate leads to onDraw, which starts or stops the spinner's frame loop according to
        // this flag.
        invalidate();
    }
    private Transformation transformation = new Transformation();
    private AlphaAnimation rotationAnimation = new AlphaAnimation(0.0F, 1.0F);

    // The animation's alpha is used as progress for rotating and leveling the drawable.
    private final void drawSpinner(final Canvas canvas) {
        final long time = getDrawingTime();
        Animation animation = rotationAnimation;
        if (animation != null) {
            // Writes the sampled alpha into the reused transformation object rather than
            // allocating one per frame.
            animation.getTransformation(time, transformation);
        }
        final Transformation transformation = this.transformation;
        final float scale = transformation != null ? transformation.getAlpha() : 0.0f;
        if (canvas != null) {
            int saveCount = canvas.save();
            // Rotates about the view's center. The save and restoreToCount pair limits the
            // rotation to the spinner so later drawing is unrotated.
            canvas.rotate(360 * scale, (float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2);
            final Drawable drawable = this.drawable;
            if (drawable != null) {
                drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            }
            if (drawable != null) {
                // Maps progress onto the drawable level scale of 10000. A quarter period gives
                // scale 1, so 360 degrees and level 10000; an eighth gives about 0.707, so roughly
                // 255 degrees and level 7071.
                drawable.setLevel((int) (scale * 10000.0f));
            }
            if (drawable != null) {
                drawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        }
        // Requesting the next animation frame here makes onDraw, and so the spinner, run again on
        // every frame while spinning is true.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (spinning) {
            drawSpinner(canvas);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
