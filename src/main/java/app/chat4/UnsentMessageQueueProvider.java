/*
 * Injection provider that gives a new, empty UnsentMessageQueue on every get(). The holder class
 * creates the single shared provider the first time getInstance is called.
 */
package app.chat4;

public final class UnsentMessageQueueProvider implements javax.inject.Provider {

    private abstract static class UnsentMessageQueueHolder {
        private static final UnsentMessageQueueProvider INSTANCE = new UnsentMessageQueueProvider();
    }

    public static UnsentMessageQueueProvider getInstance() {
        return UnsentMessageQueueHolder.INSTANCE;
    }

    public UnsentMessageQueueProvider() {
    }

    @Override
    public UnsentMessageQueue get() {
        return UnsentMessageQueueProvider.create();
    }

    public static UnsentMessageQueue create() {
        return new UnsentMessageQueue();
    }
}
