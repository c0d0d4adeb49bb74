/*
 * Colours the system bars of the window that hosts a fragment and sets whether each bar uses the
 * light appearance for its icons.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import app.ui.ComposeInterop;

public abstract class WindowExtKt {
    public static final void setSystemUiColors(Fragment fragment, long statusBarColor, long navigationBarColor, boolean lightStatusBar, boolean lightNavigationBar) {
        Intrinsics.checkNotNullParameter(fragment, "$this$setSystemUiColors");
        // requireActivity and requireView throw unless the fragment is attached and its view
        // exists, so call this after the view is created. The change applies to the whole activity
        // window and outlasts the fragment.
        Window window = fragment.requireActivity().getWindow();
        // Colours arrive as long values and pass through ComposeInterop.toArgb first, because the Window setters
        // take int colours.
        window.setStatusBarColor(ComposeInterop.toArgb(statusBarColor));
        window.setNavigationBarColor(ComposeInterop.toArgb(navigationBarColor));
        WindowCompat.getInsetsController(window, fragment.requireView()).setAppearanceLightStatusBars(lightStatusBar);
        WindowCompat.getInsetsController(window, fragment.requireView()).setAppearanceLightNavigationBars(lightNavigationBar);
    }
}
