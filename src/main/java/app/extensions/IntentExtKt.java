/*
 * Sets a fixed flag set on an intent, replacing its existing flags, and returns it.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public abstract class IntentExtKt {
    public static final Intent withNewClearTask(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        return intent.setFlags(268468224);
    }
}
