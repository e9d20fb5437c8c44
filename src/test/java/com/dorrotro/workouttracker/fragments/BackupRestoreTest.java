/*
 * Runs a full backup and restore round trip on the backups screen, opened from the Profile tab.
 * Set-up installs the test Play Store, stores an upgrade token and signs in. The test saves two
 * workouts through the fragment's own DataStore and backs them up. It reopens the screen to read
 * the new status, deletes the workouts, restores, and checks that both come back. Each screen
 * finishes after its action and is then destroyed by closed().
 */
package com.dorrotro.workouttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.into;

import android.app.Activity;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.activities.BackupRestoreActivity;
import com.dorrotro.workouttracker.activities.ProfileTabTest;
import com.dorrotro.workouttracker.activities.PurchaseGatesTest;
import com.dorrotro.workouttracker.services.TestPlayStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.db.model.User;
import app.db.model.Workout;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import prefs.SharedPrefHelper;
import repository.DataStore;

/**
 * Backup and restore from the Profile tab, with the backups product set paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    private ActivityController<BackupRestoreActivity> shown;

    @Before
    public void setUp() {
        TestPlayStore.install();
        // With this token stored in preferences, the backup and restore buttons are not held back
        // by a purchase step.
        new SharedPrefHelper(RuntimeEnvironment.getApplication()).setBackupsUpgradeToken("token-set-by-the-test");
        ProfileTabTest.signIn();
    }

    /** Opens the screen from the Profile tab and waits until the last backup is shown. */
    private Activity openBackups() {
        shown = ProfileTabTest.open(BackupRestoreActivity.class, R.id.backupContainer);
        // Polls until the backup button is enabled before the screen is used.
        await(() -> shown.get().findViewById(R.id.btn_backup).isEnabled());
        return shown.get();
    }

    /** The screen finished: Android destroys it. */
    private void closed() {
        assertTrue(shown.get().isFinishing());
        // A finishing activity is not torn down on its own under Robolectric, so the controller
        // walks it through pause, stop and destroy.
        shown.pause().stop().destroy();
    }

    private static BackupRestoreFragment fragment(Activity screen) {
        // The screen is expected to host a single fragment, the first in its manager.
        return (BackupRestoreFragment) ((BackupRestoreActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        // Idling after the click lets the work the button starts post its result.
        ShadowLooper.idleMainLooper();
    }

    private static void saveWorkout(DataStore store, long user) {
        Workout workout = store.createWorkout(user);
        // Each workout gets the exercise whose id is 1, mapped to a model, and mergeEntry then
        // persists it.
        WorkoutLogUtils.addExerciseToWorkout(workout, ExerciseMapper.toModel(store.getItemById(1)));
        store.mergeEntry(workout);
    }

    /** The user's saved workouts, as the Workouts tab loads them. */
    private static List<Workout> workouts(DataStore store, User user) {
        // The load reports through a callback, so the result is captured here and polled until it
        // arrives.
        AtomicReference<List<Workout>> loaded = new AtomicReference<>();
        store.loadEntriesAsync(user, into(loaded));
        await(() -> loaded.get() != null);
        return loaded.get();
    }

    @Test
    public void nothingToRestoreAtFirstThenTwoWorkoutsBackedUpComeBackAfterTheyAreDeleted() {
        Activity screen = openBackups();
        assertEquals("Never backed up", text(screen, R.id.tv_last_backup));
        // With no backup yet, restore starts disabled.
        assertFalse(screen.findViewById(R.id.btn_restore).isEnabled());
        DataStore store = fragment(screen).backupStore;
        User user = fragment(screen).userSession.getSession();
        // The workouts go through the same DataStore and user that the fragment backs up.
        saveWorkout(store, user.getRowId());
        saveWorkout(store, user.getRowId());

        screen.findViewById(R.id.btn_backup).performClick();
        // The backup runs asynchronously, so the test polls before pressing the resulting dialog's
        // positive button.
        await(() -> PurchaseGatesTest.answer() != null);
        press(DialogAction.POSITIVE);
        closed();

        screen = openBackups();
        assertTrue(text(screen, R.id.tv_last_backup).startsWith("Last backup: "));
        // The status line gives the count taken at backup time: 2.
        assertEquals("(2 workouts)", text(screen, R.id.tv_last_backup_workout_count));
        for (Workout workout : workouts(store, user)) {
            store.deleteEntry(workout);
        }

        // Restore asks for confirmation first, so the positive press comes before the wait, unlike
        // the backup above.
        screen.findViewById(R.id.btn_restore).performClick();
        press(DialogAction.POSITIVE);
        await(() -> PurchaseGatesTest.answer() != null);
        // The shown message must equal the restore-complete string resource.
        assertEquals(screen.getString(R.string.alert_message_restore_complete), PurchaseGatesTest.latestMessage());
        press(DialogAction.POSITIVE);
        closed();
        // Both deleted workouts are back after the restore.
        assertEquals(2, workouts(store, user).size());
    }
}
