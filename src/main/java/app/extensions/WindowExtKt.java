package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

import androidx.core.view.n1_2;

import i1.s1_2;

public abstract class WindowExtKt {
    public static final void setSystemUiColors(androidx.fragment.app.n_2 fragment, long statusBarColor, long navigationBarColor, boolean lightStatusBar, boolean lightNavigationBar) {
        Intrinsics.checkNotNullParameter(fragment, "$this$setSystemUiColors");
        Window window = fragment.d5().getWindow();
        // Colours arrive as long values and pass through s1_2.k first, because the Window setters
        // take int colours.
        window.setStatusBarColor(s1_2.k(statusBarColor));
        window.setNavigationBarColor(s1_2.k(navigationBarColor));
        n1_2.a(window, fragment.g5()).e(lightStatusBar);
        n1_2.a(window, fragment.g5()).d(lightNavigationBar);
    }
}
