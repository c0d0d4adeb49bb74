/*
 * Single-method contract through which a component answers a back press with a boolean result.
 */
package app.mvp;

public interface BackPressHandler {
    boolean handleBackPress();
}
