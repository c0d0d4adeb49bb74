/*
 * Provides one shared Function1 that unboxes its visibility argument and discards it, returning
 * Unit.
 */
package org.evrania.android.presentation.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default no-op listener for empty view visibility changes.
final class EmptyStateListener extends Lambda implements Function1 {
    public final static EmptyStateListener INSTANCE = new EmptyStateListener();

    EmptyStateListener() {
        super(1);
    }

    public final void onVisibilityChanged(int visibility) {}

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; any other type fails the cast.
        onVisibilityChanged(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
