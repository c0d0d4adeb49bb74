/*
 * Finds the bottom sheet's backstack, which is stored as a service named "BOTTOM_SHEET_BACKSTACK"
 * on the backstack the Navigator holds for the given context.
 */
package navigation;

import android.content.Context;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.navigator.Navigator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BottomSheetExtensions {
    public static final Backstack getBottomSheetBackstack(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Backstack parent = Navigator.getBackstack(context);
        Intrinsics.checkNotNullExpressionValue(parent, "getBackstack(...)");
        // The result is cast without a type check, so a service of another type under this name
        // throws ClassCastException here.
        Object bottomSheet = parent.lookupService("BOTTOM_SHEET_BACKSTACK");
        return (Backstack) bottomSheet;
    }
}
