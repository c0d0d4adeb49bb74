/*
 * Single-method contract for something that reports whether it handled a back press.
 */
package navigation;

public interface BackHandler {
    boolean isBackHandled();
}
