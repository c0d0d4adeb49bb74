package app.event;

import zd.a_2;

public final class EventBusProvider implements a_2 {

    private abstract static class InstanceHolder {
        private static final EventBusProvider instance = new EventBusProvider();
    }

    public static EventBusProvider getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public EventBus get() {
        // Every call returns a new bus, so callers that must share events need to keep one
        // instance.
        return createEventBus();
    }

    public static EventBus createEventBus() {
        return new EventBus();
    }
}
