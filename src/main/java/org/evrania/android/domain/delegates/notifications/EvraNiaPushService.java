/*
 * Receives Firebase Cloud Messaging callbacks and hands them to a PushHelper. onCreate fills the
 * authProvider and pushHelper fields through the application component, so both must be set before
 * onNewToken or onMessageReceived runs. A new token is passed on only while the user is
 * authorized. Each message's data map goes to PushHelper unchanged.
 */
package org.evrania.android.domain.delegates.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.EvraNiaApplication;

import app.auth2.AuthProvider;

public final class EvraNiaPushService extends FirebaseMessagingService {

    public final static int $stable = 8;

    public AuthProvider authProvider;

    public PushHelper pushHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate and before any callback, because the getters below throw
        // if injection has not set the fields.
        EvraNiaApplication.Companion.from(this).getApplicationComponent().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // A token that arrives while the user is not authorized is dropped here; this class does
        // not keep it to register later.
        if (getAuthProvider().isAuthorized()) {
            registerToken(token);
        }
    }

    private void registerToken(String token) {
        getPushHelper().registerPushToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        PushHelper pushHelper = getPushHelper();
        Map<String, String> data = remoteMessage.getData();
        // getData is checked for null here, so PushHelper is never handed a null map.
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        pushHelper.onMessageReceived(data);
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null; the return null
     * after it is never reached. getPushHelper below works the same way.
     */
    public final AuthProvider getAuthProvider() {
        AuthProvider authProvider = this.authProvider;
        if (authProvider != null) {
            return authProvider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("authProvider");
            return null;
        }
    }

    public final void setAuthProvider(AuthProvider authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "<set-?>");
        this.authProvider = authProvider;
    }

    public final PushHelper getPushHelper() {
        PushHelper pushHelper = this.pushHelper;
        if (pushHelper != null) {
            return pushHelper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pushHelper");
            return null;
        }
    }

    public final void setPushHelper(PushHelper pushHelper) {
        Intrinsics.checkNotNullParameter(pushHelper, "<set-?>");
        this.pushHelper = pushHelper;
    }
}
