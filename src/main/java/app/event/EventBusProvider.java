/*
 * Supplies a new EventBus on each get call, while the provider itself is one lazily created
 * instance.
 */
package app.event;

import javax.inject.Provider;

public final class EventBusProvider implements Provider<EventBus> {

    private abstract static class InstanceHolder {
        private static final EventBusProvider instance = new EventBusProvider();
    }

    public static EventBusProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public EventBus get() {
        // Callers share events only if they share the returned bus.
        return createEventBus();
    }

    public static EventBus createEventBus() {
        return new EventBus();
    }
}
