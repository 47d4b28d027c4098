/*
 * Creates the reminder channel and posts reminders on it. On Android O and later, createChannel
 * must run before showNotification, because the platform does not show a notification posted to a
 * channel that does not exist.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.esdkuebu.gatoo.R;

/**
 * Posts the sitting reminders on one notification channel.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "sedentary_reminder";
    public static final int NOTIFICATION_ID = 1001;

    private NotificationHelper() {
    }

    public static void createChannel(Context context) {
        // Channels exist only from API 26; on older versions the builder ignores the channel id,
        // so there is nothing to create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "久坐提醒",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Calling this again with the same id does not add a second channel, so it can run on
            // every start.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * A later reminder replaces the one still shown, since every reminder uses the same id.
     */
    public static void showNotification(Context context, String content) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setAutoCancel removes the notification when the user taps it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(true)
                .build());
    }
}
