/*
 * createChannels has an empty body, so calling it has no effect.
 */
package org.evrania.android.domain.delegates.notifications;

public abstract class NotificationChannels {

    public static void createChannels() {
    }
}
