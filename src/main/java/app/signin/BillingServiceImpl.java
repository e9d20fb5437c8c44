/*
 * Drives the feed notification. refreshNotifications reads the signed-in user's stored feed hour
 * and either cancels the alarm or sets an inexact repeating RTC wake-up alarm whose broadcast
 * reaches FeedCheckReceiver. showFeedNotification posts a notification that reopens the app with
 * the feed and entry as extras. Scheduling and cancelling each build an equal broadcast
 * PendingIntent, so a cancel removes the alarm set earlier, and a new schedule replaces it.
 */
package app.signin;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService;

import java.util.Calendar;

import app.db.model.User;
import app.feed.Feed;
import app.feed.FeedEntry;
import app.feed.NotificationTime;
import events.EventBus;
import logging.Logger2;
import prefs.SharedPrefHelper;
import repository.BillingService;
import repository.Connection;

/**
 * The feed notification service: an inexact repeating alarm at the current user's feed hour
 * starts the feed service, which loads the newest entry and calls showFeedNotification.
 */
public class BillingServiceImpl implements BillingService {

    /**
     * Used both for creating the channel and for building the notification; on Android 8 and later
     * the two must match for the notification to appear.
     */
    private static final String CHANNEL_ID = "feed";
    /**
     * A fixed id, so each new feed notification replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    // MainActivity reads the feed and entry under these keys and hands them on to the entry screen.
    private static final String LAUNCHED_FROM_FEED_KEY = "launchedFromNotificationFeed";
    private static final String LAUNCHED_FROM_FEED_ENTRY_KEY = "launchedFromNotificationFeedEntry";

    private final Context context;
    private final SharedPrefHelper sharedPrefHelper;
    private final EventBus eventBus;
    private final Connection connection;

    public BillingServiceImpl(Context context, SharedPrefHelper sharedPrefHelper, EventBus eventBus, Connection connection) {
        this.context = context;
        this.sharedPrefHelper = sharedPrefHelper;
        this.eventBus = eventBus;
        this.connection = connection;
    }

    @Override
    public void onUserAuthenticated() {
        // Re-evaluates the alarm after sign-in, because the feed hour is stored per user.
        refreshNotifications();
    }

    @Override
    public void refreshNotifications() {
        NotificationTime time = getNotificationTime();
        // TIME_NOT_SET removes any pending alarm instead of rescheduling it.
        if (time == NotificationTime.TIME_NOT_SET) {
            cancelNotification();
        } else {
            schedule(time);
        }
    }

    @Override
    public void scheduleNotification() {
        // Schedules with the stored time and does not go through the cancel branch of
        // refreshNotifications.
        schedule(getNotificationTime());
    }

    private void schedule(NotificationTime time) {
        Calendar at = Calendar.getInstance();
        // Repeats daily by default; the frequent-notification setting swaps this for fifteen
        // minutes.
        long interval = AlarmManager.INTERVAL_DAY;
        if (sharedPrefHelper.isFrequentFeedNotificationEnabled()) {
            interval = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
            // In frequent mode the first run is fifteen minutes from now, and the feed hour is not
            // used.
            at.add(Calendar.MINUTE, 15);
        } else {
            // Daily mode sets the first run to today at the feed hour, exactly on the hour. For
            // example, hour 8 at 09:30 gives 08:00 today, which the check below moves to tomorrow.
            at.set(Calendar.HOUR_OF_DAY, time.getHour());
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            // If that time is now or already past, the alarm starts a day later, so the first
            // trigger lies in the future.
            if (!at.after(Calendar.getInstance())) {
                at.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        Logger2.debug("feedCheck: scheduled for %s", at.getTime());
        // Being inexact, delivery may be shifted by the system; RTC_WAKEUP wakes the device at
        // that wall-clock time. Setting again with an equal PendingIntent replaces the earlier
        // alarm.
        alarmManager().setInexactRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), interval, feedCheckIntent());
    }

    @Override
    public void cancelNotification() {
        // This works because feedCheckIntent rebuilds a PendingIntent equal to the scheduled one:
        // same request code and same component.
        alarmManager().cancel(feedCheckIntent());
    }

    @Override
    public void showFeedNotification(User user, Feed feed, FeedEntry feedEntry) {
        Logger2.debug("feedCheck: notify user %s of %s", user.getRowId(), feedEntry.getTitle());
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        // Channels exist only from Android 8; creating an existing channel again only updates its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_feed), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // These putExtra overloads need Feed and FeedEntry to be Parcelable or Serializable.
        open.putExtra(LAUNCHED_FROM_FEED_KEY, feed);
        open.putExtra(LAUNCHED_FROM_FEED_ENTRY_KEY, feedEntry);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping opens the feed and entry passed most recently.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With auto-cancel set, the notification is dismissed once the user taps it.
        notifications.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(feed.getTitle())
                .setContentText(feedEntry.getTitle())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }

    private NotificationTime getNotificationTime() {
        // Reads the hour key stored under the signed-in user's row id, so each user keeps a
        // separate feed hour.
        NotificationTime time = NotificationTime.Companion.fromKey(
                sharedPrefHelper.getFeedNotificationHourOfDay(connection.getSession().getRowId()));
        // A missing or unknown key falls back to the default time rather than TIME_NOT_SET, so
        // only an explicit not-set choice cancels the alarm.
        return time != null ? time : NotificationTime.Companion.getDefaultTime();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent feedCheckIntent() {
        // The explicit intent to the receiver carries no extras, so the alarm only signals that a
        // check is due.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, FeedCheckReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Started by the alarm: hands the feed check to the feed service. */
    public static class FeedCheckReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The work intent is empty and carries no user or feed data.
            FeedLoaderMostRecentEntryNotificationIntentService.Companion.enqueueWork(context, new Intent());
        }
    }
}
