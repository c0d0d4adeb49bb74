package app.extensions;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import me.a_2;

import app.resources.Drawable2;

public abstract class ToolbarExtKt {
    /**
     * titleRes is a string resource id. The clicked view is ignored and only closeAction runs.
     */
    public static final void setupCloseAction(Toolbar toolbar, int titleRes, final a_2 closeAction) {
        ne.n_2.f(toolbar, "<this>");
        ne.n_2.f(closeAction, "closeAction");
        toolbar.setNavigationIcon(Drawable2.closeIcon);
        toolbar.setTitle(titleRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolbarExtKt.setupCloseAction$lambda$0(closeAction, view);
            }
        });
    }

    private static final void setupCloseAction$lambda$0(a_2 closeAction, View view) {
        ne.n_2.f(closeAction, "$closeAction");
        closeAction.invoke();
    }
}
