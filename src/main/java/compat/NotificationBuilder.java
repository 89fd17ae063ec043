/*
 * Collects a notification's settings in public fields and turns them into a real Notification only
 * when build is called. The template notification supplies the small icon, the timestamp and the
 * flag bits, and setFlag edits those bits in place. build copies the fields into a
 * NotificationCompat.Builder on the constructor's channel. limitLength stands apart: build never
 * calls it, so callers must cap long text themselves before setting it.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with its state as open fields, as the callers set it: the template
 * notification (small icon, flags), title, text, tap intent, priority, channel and custom view.
 */
public final class NotificationBuilder {
    public final Context context;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String channelId;
    public RemoteViews contentView;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is taken here, so the notification shows when this builder was created,
        // not when build was called.
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        // the same cap as NotificationCompat's
        if (text != null && text.length() > 5120) {
            // For example, a 6000-character text keeps its first 5120 characters; null or shorter
            // text comes back as the same object.
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /**
     * setFlag(FLAG_AUTO_CANCEL, false) clears only that bit and keeps every other bit in
     * notification.flags.
     */
    public final void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /**
     * Only the ongoing, only-alert-once and auto-cancel bits reach the builder; any other bits set
     * in notification.flags are not passed on.
     */
    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A contentView set on this builder wins over the template's; if neither is set, no custom
        // view is applied.
        RemoteViews view = contentView != null ? contentView : notification.contentView;
        if (view != null) {
            builder.setCustomContentView(view);
        }
        return builder.build();
    }
}
