/*
 * Builds the filled visibility (eye) vector icon once and then returns the cached ImageVector. Its
 * path has three closed subpaths, all centred on (12,12) in a 24-unit square: an almond outline, a
 * circle of radius 5 and a circle of radius 3.
 */
package icons;


import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.ComposeInterop;

import kotlin.jvm.internal.Intrinsics;


public abstract class VisibilityIcon {
    // Built on first request, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(Icons.Filled filled) {
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = ComposeInterop.imageVectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f);
        PathBuilder pathBuilder = new PathBuilder();
        // Outline: from (12,4.5) a curve to the left tip (1,12), then relative curves reach
        // (12,19.5) and (23,12) and return to (12,4.5); for example (1,12)+(11,7.5)=(12,19.5).
        pathBuilder.moveTo(12.0f, 4.5f);
        pathBuilder.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
        pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        // A reflective curve mirrors the previous control point, which keeps the bottom-right join
        // smooth.
        pathBuilder.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
        pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.close();
        // Radius-5 circle drawn as four quarter arcs, from (12,17) to (7,12), (12,7), (17,12) and
        // back; 2.76 and 2.24 are the control-point offsets of each arc.
        pathBuilder.moveTo(12.0f, 17.0f);
        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
        pathBuilder.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
        pathBuilder.close();
        // Radius-3 circle drawn the same way starting from (12,9), with 1.66 and 1.34 as the
        // control offsets.
        pathBuilder.moveTo(12.0f, 9.0f);
        pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
        pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.close();
        ImageVector icon = ComposeInterop.addMaterialPath(builder, pathBuilder.getNodes()).build();
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
