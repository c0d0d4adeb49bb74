/*
 * isEnabled takes no arguments and always returns false.
 */
package app.extensions;

public abstract class FeatureFlags {
    public static final boolean isEnabled() {
        return false;
    }
}
