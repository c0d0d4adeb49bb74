/*
 * Dependency-injection provider that builds an ActivityLockObserver around the PinLockManager
 * taken from the wrapped provider, making a new observer on each get.
 */
package app.attachments2;

import app.core.PinLockManager;
import javax.inject.Provider;

public final class ActivityLockObserverFactory implements Provider {

    private final Provider provider;

    public ActivityLockObserverFactory(Provider provider) {
        this.provider = provider;
    }

    public static ActivityLockObserverFactory create(Provider provider) {
        return new ActivityLockObserverFactory(provider);
    }

    public static ActivityLockObserver createObserver(PinLockManager lockManager) {
        return new ActivityLockObserver(lockManager);
    }

    @Override
    public ActivityLockObserver get() {
        // The raw Provider is untyped, so a binding that yields anything other than a
        // PinLockManager fails here with a ClassCastException.
        return createObserver((PinLockManager) this.provider.get());
    }
}
