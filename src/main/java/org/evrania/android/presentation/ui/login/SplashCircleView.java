/*
 * Paints one anti-aliased disc in the accent colour, with the shorter side of the view as its
 * diameter. For example, a 300×200 view gets a 200-wide circle centred at (150, 100).
 */
package org.evrania.android.presentation.ui.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;

/**
 * The splash's circle: a filled circle in the accent colour, centred in the view.
 */
public final class SplashCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplashCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is read once, when the view is constructed.
        paint.setColor(ContextCompat.getColor(context, ColorRes.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
