package services;

import com.zhuinden.simplestackextensions.services.DefaultServiceProvider;

/**
 * Scoped services of the navigation keys.
 */
public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    /** A key that binds its own services when it enters the history (see DefaultServiceProvider). */
    public interface ServiceKey extends DefaultServiceProvider.HasServices {
    }
}
