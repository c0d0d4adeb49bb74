// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

/**
 * Called once for each key that enters the history.
 */
public interface ScopedServices {
    void bindServices(ServiceBinder serviceBinder);
}
