/*
 * Declares one static method, check, which takes a boolean condition and returns void.
 */
package collections.support;

public abstract class Checks {
    public static final void check(boolean condition) {
    }
}
