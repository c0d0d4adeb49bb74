/*
 * Builds the filled close (X) vector icon once and returns the same ImageVector on later calls.
 * Its outline is a single closed polygon of twelve corners in a 24-unit square, forming two
 * crossed bars that meet at the centre (12,12).
 */
package icons;


import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.ComposeInterop;

import kotlin.jvm.internal.Intrinsics;


public abstract class CloseIcon {
    // Built on first request, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(Icons.Filled filled) {
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = ComposeInterop.imageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f);
        PathBuilder pathBuilder = new PathBuilder();
        // Starts at the top-right arm. Each inner corner sits 1.41 units from the centre, for
        // example (12,10.59) above it and (13.41,12) to its right, which sets the bar thickness.
        pathBuilder.moveTo(19.0f, 6.41f);
        pathBuilder.lineTo(17.59f, 5.0f);
        pathBuilder.lineTo(12.0f, 10.59f);
        pathBuilder.lineTo(6.41f, 5.0f);
        pathBuilder.lineTo(5.0f, 6.41f);
        pathBuilder.lineTo(10.59f, 12.0f);
        pathBuilder.lineTo(5.0f, 17.59f);
        pathBuilder.lineTo(6.41f, 19.0f);
        pathBuilder.lineTo(12.0f, 13.41f);
        pathBuilder.lineTo(17.59f, 19.0f);
        pathBuilder.lineTo(19.0f, 17.59f);
        pathBuilder.lineTo(13.41f, 12.0f);
        pathBuilder.close();
        ImageVector icon = ComposeInterop.addMaterialPath(builder, pathBuilder.getNodes()).build();
        // Stored before returning so the next call takes the early return.
        _cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
