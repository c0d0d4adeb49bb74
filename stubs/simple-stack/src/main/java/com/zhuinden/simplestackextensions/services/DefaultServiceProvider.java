// Stand-in for simple-stack-extensions (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestackextensions.services;

import com.zhuinden.simplestack.ScopedServices;
import com.zhuinden.simplestack.ServiceBinder;

/**
 * Lets each key that has services bind them itself when it enters the history.
 */
public class DefaultServiceProvider implements ScopedServices {
    @Override
    public void bindServices(ServiceBinder serviceBinder) {
        Object key = serviceBinder.getKey();
        if (key instanceof HasServices) {
            ((HasServices) key).handle(serviceBinder);
        }
    }

    public interface HasServices {
        String getName();

        void handle(ServiceBinder serviceBinder);
    }
}
