/*
 * Builds a debug screen with Robolectric and checks, button by button, the effect each click
 * leaves behind: a flipped preference and a relabelled button, a job waiting in the JobScheduler,
 * started activities (one answered with a made-up purchase result), four dialogs in turn, a JSON
 * backup dump in the log, a weightlifting PR conversion, and a thrown crash. One test method runs
 * all of these on one activity and one signed-in session, so later steps rely on the state earlier
 * ones leave. The two helpers read the captured log and check that each click opens a fresh
 * dialog.
 */
package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService;
import com.dorrotro.workouttracker.generatewod.GenerateWodActivity;
import com.google.gson.JsonObject;
import com.mikepenz.iconics.IconicsBrush;
import com.mikepenz.iconics.IconicsDrawable;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.db.model.ExerciseResult;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;

/**
 * The debug screen with the services the app injects into it: each button does what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    /**
     * The test's own Robolectric application, used to read string resources and to reach the
     * system JobScheduler.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the first INFO message under the tag that starts with "{", taken as the JSON dump,
     * or null while nothing like it has been logged yet; await polls on that null.
     */
    private static String loggedJson() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WorkoutTracker")) {
            if (item.type == Log.INFO && item.msg.startsWith("{")) {
                return item.msg;
            }
        }
        return null;
    }

    /**
     * Passing the dialog opened before makes the check fail if the click opened nothing, because
     * getLatestDialog would then still return the old one; the first call passes null.
     */
    private static Dialog clickForDialog(Activity activity, int button, Dialog previous) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(previous, dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachButtonDoesWhatItNames() throws Exception {
        // setup() runs create, start and resume, so the fields the activity fills
        // (sharedPrefHelper, userService, workoutService) are ready before any click.
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);

        Button toggle = activity.findViewById(R.id.toggleFrequentFeedNotificationButton);
        // Reading the flag first lets the test pass whichever way it starts; the label names the
        // new state, so a flag that was true becomes false and the label shows "OFF".
        boolean frequent = activity.sharedPrefHelper.isFrequentFeedNotificationEnabled();
        toggle.performClick();
        assertEquals(!frequent, activity.sharedPrefHelper.isFrequentFeedNotificationEnabled());
        assertEquals(context.getString(R.string.format_debug_button_toggle_frequent_feed_notification,
                frequent ? "OFF" : "ON"), toggle.getText().toString());

        // Clears the static enqueuer map so the job goes to this test's scheduler and not to one
        // kept from an earlier test's app.
        AppStartTest.forgetJobQueues();
        activity.findViewById(R.id.triggerFeedNotificationButton).performClick();
        assertNotNull(context.getSystemService(JobScheduler.class).getPendingJob(FeedLoaderMostRecentEntryNotificationIntentService.Companion.getJobId()));

        activity.findViewById(R.id.launchPurchaseOpenWods).performClick();
        ShadowActivity.IntentForResult purchase = screen.getNextStartedActivityForResult();
        assertEquals(PurchaseActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals("open_wods_upgrade", purchase.intent.getStringExtra("productSku"));
        // Answering RESULT_OK with the validated flag set to false takes the activity down its
        // no-purchase path, which shows the toast checked next.
        screen.receiveResult(purchase.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PurchaseActivity.PurchaseActivityCompanion.didValidatePurchasedKeyName(), false));
        assertEquals("No purchase: n/a", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.launchGenerateWodButton).performClick();
        assertEquals(GenerateWodActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        Dialog backup = clickForDialog(activity, R.id.showBackupDatalossConfirmDialogButton, null);
        Dialog restore = clickForDialog(activity, R.id.showRestoreDatalossConfirmDialogButton, backup);
        Dialog splash = clickForDialog(activity, R.id.showPrSplashDialogButton, restore);
        // The upsell's lock is drawn in the Material icon font, which the app's package holds.
        Dialog upsell = clickForDialog(activity, R.id.showGenerateWodUpsellDialog, splash);
        // The brush is a private field of IconicsDrawable, so reflection is the only way to reach
        // its paint; a non-null typeface shows that the icon font was loaded.
        Field lockBrush = IconicsDrawable.class.getDeclaredField("mIconBrush");
        lockBrush.setAccessible(true);
        assertNotNull(((IconicsBrush<?>) lockBrush.get(((ImageView) upsell.findViewById(android.R.id.icon)).getDrawable())).getPaint().getTypeface());

        // The session user is the one the dump must name and the owner of the workout built below.
        User user = activity.userService.getSession();
        activity.findViewById(R.id.dumpBackupJsonToLogButton).performClick();
        // The dump is written off the main thread, so await idles the looper until the JSON
        // appears in the log.
        await(() -> loggedJson() != null);
        JsonObject dumped = JsonParser.parseString(loggedJson()).getAsJsonObject();
        assertEquals(user.getDisplayName(), dumped.getAsJsonObject("user").get("display_name").getAsString());
        assertEquals(28, dumped.get("last_backup_db_version").getAsInt());

        // A logged one-rep max of back squat (WOD def 202) becomes a weightlifting PR (exercise 59).
        Workout workout = activity.workoutService.createWorkout(user.getId());
        Wod backSquat = ExerciseMapper.toModel(activity.workoutService.getItemById(202));
        // The record gets 225 lb, is added to the WOD's results, and the WOD goes into the
        // workout; mergeEntry stores it, and the returned entry carries the saved date checked at
        // the end.
        WodResult2 result = activity.workoutService.createRecord(backSquat);
        result.getMeasure().setWeightLbs(225);
        backSquat.getResults().add(result);
        WorkoutLogUtils.addExerciseToWorkout(workout, backSquat);
        workout = activity.workoutService.mergeEntry(workout);
        for (int run = 0; run < 2; run++) {
            // the second run finds the PR there already and adds none
            activity.sharedPrefHelper.setWeightliftingPrsConverted(user.getId(), false);
            activity.findViewById(R.id.convertWeightliftingPrsForUserButton).performClick();
            await(() -> activity.sharedPrefHelper.isWeightliftingPrsConverted(user.getId()));
        }
        List<ExerciseResult> prs = activity.workoutService.listLinksFor(user);
        assertEquals(1, prs.size());
        assertEquals(59, prs.get(0).getExerciseId());
        assertEquals(Integer.valueOf(1), prs.get(0).getReps());
        assertEquals(Integer.valueOf(225), prs.get(0).getWeightLbs());
        // 225 lb times 0.4536 is about 102.06 kg, which matches the whole kilograms asserted here.
        assertEquals(Integer.valueOf(102), prs.get(0).getWeightKgs());
        assertEquals(workout.getWorkoutDate().getTimeInMillis(), prs.get(0).getResultDate().getTimeInMillis());

        // The crash is thrown straight out of performClick, so assertThrows catches it in the
        // test.
        RuntimeException crash = assertThrows(RuntimeException.class,
                () -> activity.findViewById(R.id.forceCrashButton).performClick());
        assertEquals("This is a test crash!", crash.getMessage());
    }
}
