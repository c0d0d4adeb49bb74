// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

/**
 * Handed to the scoped services for a key that entered the history.
 */
public final class ServiceBinder {
    private final Object key;

    ServiceBinder(Object key) {
        this.key = key;
    }

    public <T> T getKey() {
        return (T) key;
    }
}
