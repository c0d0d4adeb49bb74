/*
 * Turns a toolbar's navigation button into a close button with a title, running a caller action on
 * tap.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import app.resources.Drawable2;

public abstract class ToolbarExtKt {
    public static final void setupCloseAction(Toolbar toolbar, int titleRes, final Function0 closeAction) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        Intrinsics.checkNotNullParameter(closeAction, "closeAction");
        toolbar.setNavigationIcon(Drawable2.closeIcon);
        // titleRes is a string resource id, resolved by the toolbar.
        toolbar.setTitle(titleRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only closeAction is invoked; the clicked view is not consulted.
                ToolbarExtKt.setupCloseAction$lambda$0(closeAction, view);
            }
        });
    }

    private static final void setupCloseAction$lambda$0(Function0 closeAction, View view) {
        Intrinsics.checkNotNullParameter(closeAction, "$closeAction");
        closeAction.invoke();
    }
}
