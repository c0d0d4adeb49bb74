package app.extensions;

import android.content.Intent;

public abstract class IntentExtKt {
    /**
     * setFlags replaces whatever flags the intent already had rather than adding to them. It
     * returns the same intent for chaining.
     */
    public static final Intent withNewClearTask(Intent intent) {
        ne.n_2.f(intent, "<this>");
        return intent.setFlags(268468224);
    }
}
