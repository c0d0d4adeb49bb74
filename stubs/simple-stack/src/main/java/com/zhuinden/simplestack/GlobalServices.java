// Stand-in for simple-stack (not served by the registry here): written from this project's calls.
package com.zhuinden.simplestack;

import java.util.HashMap;
import java.util.Map;

/**
 * Services that live as long as the backstack, found by name.
 */
public final class GlobalServices {
    private final Map<String, Object> services;

    private GlobalServices(Map<String, Object> services) {
        this.services = services;
    }

    public static Builder builder() {
        return new Builder();
    }

    Object lookup(String name) {
        return services.get(name);
    }

    public static final class Builder {
        private final Map<String, Object> services = new HashMap<>();

        public Builder addService(String name, Object service) {
            services.put(name, service);
            return this;
        }

        public GlobalServices build() {
            return new GlobalServices(new HashMap<>(services));
        }
    }
}
