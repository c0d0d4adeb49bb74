package org.evrania.android.domain.delegates.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import java.util.Map;

import app.auth.ApiService;
import app.auth2.AuthProvider;
import app.auth2.ChatRepository;
import app.event.EventBus;
import app.resources.StringIds;
import io.reactivex.rxjava3.core.Completable;

import org.evrania.android.data.remote.requestparams.TestPushParams;
import org.evrania.android.presentation.ui.AppActivity;
import org.evrania.android.presentation.utils.EvraNiaApplicationLifecycleObserver;

/**
 * Push tokens and incoming pushes. A token goes to the server through PostPushWorker. A push is
 * shown as a notification while the app is in the background (in front, the hubs bring the same
 * news); tapping it opens AppActivity with the push's type and task id, which onNewIntent reads.
 */
public final class PushHelper {
    private static final String CHANNEL_ID = "push";
    private final ApiService apiService;
    private final Context context;
    private final Gson gson;
    private final EvraNiaApplicationLifecycleObserver lifecycleObserver;
    private final AuthProvider authProvider;
    private final ChatRepository chat;
    private final EventBus eventBus;

    public PushHelper(ApiService apiService, Context context, Gson gson,
                      EvraNiaApplicationLifecycleObserver lifecycleObserver, AuthProvider authProvider,
                      ChatRepository chat, EventBus eventBus) {
        this.apiService = apiService;
        this.context = context;
        this.gson = gson;
        this.lifecycleObserver = lifecycleObserver;
        this.authProvider = authProvider;
        this.chat = chat;
        this.eventBus = eventBus;
    }

    public void registerPushToken(String token) {
        if (authProvider.isAuthorized()) {
            WorkManager.getInstance(context).enqueue(PostPushWorker.Companion.buildWork(token));
        }
    }

    /** Asks the server to send this device a push of the "info" type. */
    public Completable sendTestPush(String title, String message) {
        return apiService.sendTestPush(new TestPushParams("info", title, message, null, null));
    }

    /** The push's data carries the fields of TestPushParams: Type, Title, Message, Id. */
    public void onMessageReceived(Map<String, String> data) {
        String typeName = data.get("Type");
        PushTypes type = typeName == null ? null : gson.fromJson(gson.toJson(typeName), PushTypes.class);
        if (type == null || lifecycleObserver.isStarted()) {
            return;
        }
        Intent intent = new Intent(context, AppActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("notify_type", type.name())
                .putExtra("task_id", data.get("Id"));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, type.ordinal(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(StringIds.pushChannelName), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("Title"))
                .setContentText(data.get("Message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(type.ordinal(), builder.build());
    }
}
