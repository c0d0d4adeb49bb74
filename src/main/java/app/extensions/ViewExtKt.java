/*
 * Small View helpers: dp-to-pixel conversion, visibility shortcuts, and an outline that clips a
 * view to a rectangle rounded on chosen sides.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.math.MathKt;

public abstract class ViewExtKt {
    public static final int dpToPx(int dp) {
        // Uses the system display density, not a view's resources; at density 2.75, 16 dp rounds
        // to 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final void gone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    public static final void invisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(4);
    }

    public static final void setRoundedOutline(View view, float radius, boolean inDp, final boolean roundLeft, final boolean roundTop, final boolean roundRight, final boolean roundBottom) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // When inDp is set, radius is multiplied by the view's density; otherwise it is taken as
        // pixels.
        final float scaledRadius = inDp ? radius * view.getResources().getDisplayMetrics().density : radius;
        // Without clipping to the outline, content would still draw past the rounded corners.
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlinedView, Outline outline) {
                // Size is read on each outline call, so the shape follows later resizes, while the
                // side flags stay as captured at setup.
                int width = outlinedView != null ? outlinedView.getWidth() : 0;
                int height = outlinedView != null ? outlinedView.getHeight() : 0;
                // Sides that are not rounded are pushed out by the radius so their corners get clipped away
                if (outline != null) {
                    // Example: on a 100x50 view with radius 8 and only roundBottom false, the rect
                    // (0, 0, 100, 58) puts the bottom corners below the view, leaving a square
                    // bottom edge.
                    outline.setRoundRect(roundLeft ? 0 : -MathKt.roundToInt(scaledRadius), roundTop ? 0 : -MathKt.roundToInt(scaledRadius), !roundRight ? MathKt.roundToInt(width + scaledRadius) : width, !roundBottom ? MathKt.roundToInt(height + scaledRadius) : height, scaledRadius);
                }
            }
        });
    }

    public static void setRoundedOutline$default(View view, float radius, boolean inDp, boolean roundLeft, boolean roundTop, boolean roundRight, boolean roundBottom, int mask, Object marker) {
        // Mask bits 2 to 32 default inDp and each side to true. radius always comes from the
        // caller, and marker is not read.
        setRoundedOutline(view, radius, (mask & 2) != 0 ? true : inDp, (mask & 4) != 0 ? true : roundLeft, (mask & 8) != 0 ? true : roundTop, (mask & 16) != 0 ? true : roundRight, (mask & 32) != 0 ? true : roundBottom);
    }

    public static final void visible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }
}
