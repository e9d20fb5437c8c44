/*
 * Checks the daily feed alarm that BillingServiceImpl manages from the stored feed hour of the
 * signed-in user. The service gets real preferences and event bus and a stub Connection whose
 * session is a user with row id 3. Hour "6" followed by onUserAuthenticated must leave exactly one
 * daily repeating alarm at 06:00 within the next day. Firing that alarm must leave a pending job
 * for the feed notification service. Hour "-1" followed by refreshNotifications must clear the
 * alarm.
 */
package com.dorrotro.workouttracker.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.dorrotro.workouttracker.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.WodResult;
import app.events.impl.EventBusImpl;
import app.signin.BillingServiceImpl;
import prefs.SharedPrefHelper;
import repository.Connection;

/** The daily feed check: scheduled at the user's hour, cancelled by "-1", and started by the alarm. */
@RunWith(RobolectricTestRunner.class)
public class FeedNotificationScheduleTest {

    /**
     * The same id keys the stored feed hour and is the stub session's row id.
     */
    private static final long USER_ID = 3;

    /** The signed-in user as the service asks for it; nothing else is called. */
    private static Connection sessionOf(final User user) {
        // Only getSession and getUserId give back the user. The other methods are inert stubs
        // returning defaults, and isGuest always says true.
        return new Connection() {
            public void prompt(Activity activity, boolean forceShow) {}
            public User getSession() { return user; }
            public void onResult(int requestCode, int resultCode, Intent data) {}
            public void signOut(ResultCallback<Boolean> callback) {}
            public boolean isGuest(User user) { return true; }
            public UserWeight getState() { return null; }
            public List<WodResult> listEvents() { return null; }
            public Long getUserId() { return user.getRowId(); }
        };
    }

    @Test
    public void schedulesAtTheChosenHourCancelsAndTheAlarmStartsTheFeedService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefHelper prefs = new SharedPrefHelper(app);
        User user = new User();
        user.setRowId(USER_ID);
        BillingServiceImpl service = new BillingServiceImpl(app, prefs, new EventBusImpl(), sessionOf(user));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

        // The hour is stored as text, per user id.
        prefs.setFeedHourOfDay(USER_ID, "6");
        service.onUserAuthenticated();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Together with the next check, this puts the alarm at the next 06:00. At 05:00 it would
        // be 1 hour ahead, and at 07:00 it would be 23 hours ahead, the next day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        // INTERVAL_DAY as the repeat interval makes the alarm recur every 24 hours.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        AppStartTest.forgetJobQueues();
        alarms.fireAlarm(alarm);
        // Idling the main looper lets the alarm's pending intent be handled before the job
        // scheduler is queried.
        ShadowLooper.idleMainLooper();
        // The job id comes from the service's Kotlin companion object, the same id the check looks
        // up.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(FeedLoaderMostRecentEntryNotificationIntentService.Companion.getJobId());
        assertEquals("com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService", job.getService().getClassName());

        // "-1" stands for notifications off: after a refresh no alarm remains.
        prefs.setFeedHourOfDay(USER_ID, "-1");
        service.refreshNotifications();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
