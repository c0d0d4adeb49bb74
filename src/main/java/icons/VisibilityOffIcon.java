/*
 * Builds the filled visibility-off icon once and caches it, like the other icons here. Its path
 * has four closed subpaths in a 24-unit square: the right part of the eye outline and ring, the
 * left part together with a diagonal slash, a lower-left ring piece, and a small piece beside the
 * centre.
 */
package icons;


import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.ComposeInterop;

import kotlin.jvm.internal.Intrinsics;


public abstract class VisibilityOffIcon {
    // Built on first request, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(Icons.Filled filled) {
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = ComposeInterop.imageVectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f);
        PathBuilder pathBuilder = new PathBuilder();
        // First subpath: a quarter arc from (12,7) to (17,12), a short curve to (16.64,13.83) and
        // a line to (19.56,16.75). It then runs round the right of the eye through (22.99,12) and
        // (11.99,4.5) to (8.01,5.2), takes a line to (10.17,7.36) and curves back to (12,7).
        pathBuilder.moveTo(12.0f, 7.0f);
        pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
        pathBuilder.lineToRelative(2.92f, 2.92f);
        pathBuilder.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
        pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
        pathBuilder.lineToRelative(2.16f, 2.16f);
        pathBuilder.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
        pathBuilder.close();
        // Second subpath: the slash runs from (2,4.27) and (3.27,3) to (19.73,22) and (21,20.73),
        // 1.27 units across in x. On the way it traces the left and lower outline from (4.74,7.01)
        // through (1,12) to (12,19.5).
        pathBuilder.moveTo(2.0f, 4.27f);
        pathBuilder.lineToRelative(2.28f, 2.28f);
        pathBuilder.lineToRelative(0.46f, 0.46f);
        pathBuilder.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
        pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
        pathBuilder.lineToRelative(0.42f, 0.42f);
        pathBuilder.lineTo(19.73f, 22.0f);
        pathBuilder.lineTo(21.0f, 20.73f);
        pathBuilder.lineTo(3.27f, 3.0f);
        pathBuilder.lineTo(2.0f, 4.27f);
        pathBuilder.close();
        // Third subpath: a line from (7.53,9.8) to (9.08,11.35), then round the radius-3 arc via
        // (12,15) to (12.65,14.92). A line to (14.2,16.47) follows, then curves out through
        // (12,17) and (7,12) back to the start.
        pathBuilder.moveTo(7.53f, 9.8f);
        pathBuilder.lineToRelative(1.55f, 1.55f);
        pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
        pathBuilder.lineToRelative(1.55f, 1.55f);
        pathBuilder.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
        pathBuilder.close();
        // Fourth subpath: a line from (11.84,9.02) to (14.99,12.17), a step to (15.01,12.01), an
        // arc to (12.01,9.01) and a short line back to the start.
        pathBuilder.moveTo(11.84f, 9.02f);
        pathBuilder.lineToRelative(3.15f, 3.15f);
        pathBuilder.lineToRelative(0.02f, -0.16f);
        pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.lineToRelative(-0.17f, 0.01f);
        pathBuilder.close();
        ImageVector icon = ComposeInterop.addMaterialPath(builder, pathBuilder.getNodes()).build();
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
