/*
 * Wraps the system NotificationManager and creates notification channels on the versions that have
 * them.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationHelper {

    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates a quiet channel named as its id (channels exist from Android 8).
     */
    public void registerChannel(String channelId) {
        // Below API 26 nothing happens. Creating a channel whose id already exists changes only
        // its name and description, not its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
    }
}
