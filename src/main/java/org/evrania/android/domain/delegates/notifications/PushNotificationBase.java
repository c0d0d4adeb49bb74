/*
 * Empty abstract base class that declares no fields or methods.
 */
package org.evrania.android.domain.delegates.notifications;

public abstract class PushNotificationBase {
}
