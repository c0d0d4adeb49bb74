/*
 * Links incoming push data to the app's repositories and shows a notification while the app is not
 * started. Token registration is handed to WorkManager as queued work. The test push goes straight
 * to the API as a Completable, returned for the caller to subscribe to. onMessageReceived drops
 * pushes while logged out and maps the type string to PushTypes. It then starts the matching
 * refresh or event and builds any notification from the same data map.
 */
package org.evrania.android.domain.delegates.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import app.auth.ApiService;
import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.event.EventBus;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import logging.Logger;

import org.evrania.android.data.model.tasksandfiles.TaskId;
import org.evrania.android.data.remote.requestparams.TestPushParams;
import org.evrania.android.presentation.utils.EvraNiaApplicationLifecycleObserver;

/**
 * Push messages: registers the device's token with the server (through PostPushWorker), asks
 * the server for a test push, and handles an incoming push. A push about a new chat message
 * refreshes the chat info and one about a task comment refreshes that task; in the background
 * either also shows a notification that opens the app.
 */
public final class PushHelper {
    /**
     * Passed as both the channel id and its visible name.
     */
    private static final String CHANNEL_ID = "messages";
    private static final String TYPE_INFO = "info";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    private final ApiService apiService;
    private final Context context;
    private final Gson gson;
    private final EvraNiaApplicationLifecycleObserver appLifecycleObserver;
    private final AuthProvider authProvider;
    private final ChatRepository chatRepository;
    private final EventBus eventBus;

    public PushHelper(ApiService apiService, Context context, Gson gson,
                      EvraNiaApplicationLifecycleObserver appLifecycleObserver, AuthProvider authProvider,
                      ChatRepository chatRepository, EventBus eventBus) {
        this.apiService = apiService;
        this.context = context;
        this.gson = gson;
        this.appLifecycleObserver = appLifecycleObserver;
        this.authProvider = authProvider;
        this.chatRepository = chatRepository;
        this.eventBus = eventBus;
    }

    /**
     * Nothing is posted in this call; the request built by PostPushWorker is enqueued and
     * WorkManager runs it later.
     */
    public void registerPushToken(String token) {
        WorkManager.getInstance(context).enqueue(PostPushWorker.Companion.buildWork(token));
    }

    public Completable sendTestPush(String title, String message) {
        // Only the info type is sent here, with the last two parameters left null.
        return apiService.sendTestPush(new TestPushParams(TYPE_INFO, title, message, null, null));
    }

    public void onMessageReceived(Map<String, String> data) {
        // A push while logged out is dropped entirely: no refresh, no event, no notification.
        if (!authProvider.isLoggedIn()) {
            return;
        }
        String type = data.get(KEY_TYPE);
        // Wrapping the value in quotes makes it a JSON string, so Gson maps it to an enum constant
        // the way it maps any JSON enum value. An unknown value gives null, which matches neither
        // branch below but still reaches the notification.
        PushTypes pushType = type == null ? null : gson.fromJson("\"" + type + "\"", PushTypes.class);
        if (pushType == PushTypes.CHAT_NEW_MESSAGE) {
            // The refresh starts on subscription. Errors are logged and completion is ignored, and
            // the subscription is not kept.
            chatRepository.refreshChatInfo().subscribe(() -> { }, Logger::logError);
        } else if (pushType == PushTypes.TASK_NEW_COMMENT && data.get(KEY_ID) != null) {
            // A comment push without an id posts nothing.
            eventBus.post(new TaskId(data.get(KEY_ID)));
        }
        // A notification is shown only when the lifecycle observer reports the app not started,
        // whatever the push type, unknown types included.
        if (!appLifecycleObserver.isStarted()) {
            showNotification(data.get(KEY_TITLE), data.get(KEY_MESSAGE), pushType, data.get(KEY_ID));
        }
    }

    private void showNotification(String title, String message, PushTypes pushType, String id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26. Creating a channel with an id that already exists does not
        // make a second one, so doing it for each push keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Application info reports 0 when the app declares no icon, and a notification needs a
        // small icon, so the system chat icon is used then.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        // This is null when the package has no launcher activity, and the notification then opens
        // nothing when tapped.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // AppActivity opens the screen of the push's type (onNewIntent, or onCreate on a cold start).
            launch.putExtra("notify_type", pushType == null ? null : pushType.name()).putExtra("task_id", id);
            // The current time as the request code makes each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT doesn't overwrite an older notification's extras. FLAG_IMMUTABLE
            // is required for apps targeting API 31 and up.
            builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), launch,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        Notification notification = builder.build();
        // The same time-based id gives each push its own notification instead of replacing the
        // last; two in the same millisecond would share one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
