/*
 * Keeps the content intent, color and small icon in fields and the texts in the compat builder,
 * then applies everything in build().
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification from its public fields and the given texts.
 */
public class NotificationBuilder {

    public PendingIntent contentIntent;
    public int color;
    /** Its icon is the small icon of the built notification. */
    public final Notification notification = new Notification();
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public void setTitle(String title) {
        builder.setContentTitle(title);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    public Notification build() {
        // The fields are read only here, so set contentIntent, color and notification.icon before
        // calling build. A second build reuses the same compat builder, with its earlier texts.
        return builder.setContentIntent(contentIntent).setColor(color).setSmallIcon(notification.icon).build();
    }
}
