/*
 * Supplies one shared Function1 for selected text that only checks its String argument is non-null
 * and returns Unit.
 */
package org.evrania.android.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextClickListener extends Lambda implements Function1 {
    public final static TextClickListener INSTANCE = new TextClickListener();

    TextClickListener() {
        super(1);
    }

    public final void onTextSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String; onTextSelected then throws for null.
        onTextSelected((String) obj);
        return Unit.INSTANCE;
    }
}
