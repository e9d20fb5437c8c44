/*
 * Saves a workout holding item 1, makes it current, then records a result from the first WOD row
 * of the workout view with only its minutes set and the PR box checked. The splash dialog with the
 * animation view must be showing with no toast yet; after ten seconds of main-looper time it must
 * be gone and the recorded toast shown. Store and session come from injecting a bare
 * WorkoutWodFragment, so the view reads the workout written here.
 */
package com.dorrotro.workouttracker.activities;

import static com.dorrotro.workouttracker.AppStartTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.db.model.Workout;
import calendar.WorkoutWodFragment;
import mobi.upod.timedurationpicker.TimeDurationPicker;
import repository.DataStore;

/** A result marked PR on the workout view plays the trophy splash; once it ends, the result is recorded. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutViewSplashTest {

    @Test
    public void aPrResultPlaysTheTrophySplashThenSaysRecorded() {
        // The fragment is never attached; it serves only as an injection target for the store and
        // user service.
        WorkoutWodFragment probe = new WorkoutWodFragment();
        WorkoutTrackerApplication.getAppComponent().injectWorkoutWodFragment(probe);
        DataStore store = probe.workoutService;
        Workout workout = store.createWorkout(probe.userService.getSession().getId());
        WorkoutLogUtils.addExerciseToWorkout(workout, ExerciseMapper.toModel(store.getItemById(1)));
        store.mergeEntry(workout);
        // Set as current before the build, since the view is started with no intent naming the
        // workout.
        store.setCurrentWorkout(workout);

        WorkoutViewActivity view = Robolectric.buildActivity(WorkoutViewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The list is laid out first so that row 0 exists for getChildAt.
        RecyclerView wods = laidOut(view.findViewById(R.id.workout_wod_list_recyclerview));
        wods.getChildAt(0).findViewById(R.id.button_record_results).performClick();
        MaterialDialog results = (MaterialDialog) ShadowDialog.getLatestDialog();
        results.findViewById(R.id.tv_time).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        TimeDurationPicker duration = (TimeDurationPicker) picker.findViewById(R.id.timeDurationInput);
        ((EditText) duration.getChildAt(1)).setText("3");
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        ((CheckBox) results.findViewById(R.id.checkbox_is_pr)).setChecked(true);
        results.getActionButton(DialogAction.POSITIVE).performClick();

        Dialog splash = ShadowDialog.getLatestDialog();
        assertNotNull(splash.findViewById(R.id.animation_view));
        assertTrue(splash.isShowing());
        // No toast yet shows that the recorded message waits for the splash to end.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Moves the paused main looper's clock ahead ten seconds, running every task due in that
        // span, so the splash can end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(splash.isShowing());
        assertEquals(view.getString(R.string.toast_results_recorded), ShadowToast.getTextOfLatestToast());
    }
}
