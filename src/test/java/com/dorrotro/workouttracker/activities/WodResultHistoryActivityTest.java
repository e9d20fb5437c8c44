/*
 * Records three results of the WOD with item id 1 (titled Fran) through the workout view's results
 * dialog, dated ten, five and one day back, then opens the history screen from the last view and
 * checks the listed scores, the chart's entry count and the dialog of a tapped point. The middle
 * result is then deleted from its own workout view and the history screen is cycled through a
 * restart to show two. Store and session come from the app component, so the test writes where the
 * screens read, and the field view always holds the latest workout view.
 */
package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.calc.ExerciseMapper;
import app.calc.WorkoutLogUtils;
import app.db.model.User;
import app.db.model.Workout;
import mobi.upod.timedurationpicker.TimeDurationPicker;
import repository.DataStore;

/**
 * Results of one WOD recorded on three days from the workout view, then its history as a list and
 * as a graph, and one deleted from its workout view. The DataStore and Connection are the ones the
 * app component injects.
 */
@RunWith(RobolectricTestRunner.class)
public class WodResultHistoryActivityTest {

    private DataStore store;
    private User user;
    private WorkoutViewActivity view;

    @Before
    public void setUp() {
        // The activity is never created by Robolectric; it is only an injection target through
        // which the injected repository and record factory are reached.
        WodResultHistoryActivity probe = new WodResultHistoryActivity();
        WorkoutTrackerApplication.getAppComponent().injectWodResultHistoryActivity(probe);
        store = probe.repository;
        // The session user's id is the owner id of every workout the test creates.
        user = probe.recordFactory.getSession();
    }

    /** The workout view of the workout, opened as the Workouts tab opens it. */
    private WorkoutViewActivity openView(Workout workout) {
        // The view is built with no intent, so the workout it shows is the one set as current
        // here, before the build.
        store.setCurrentWorkout(workout);
        WorkoutViewActivity view = Robolectric.buildActivity(WorkoutViewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** A saved workout with Fran, its time entered in the results dialog from its row in the workout view. */
    private Workout recordFran(int daysAgo, int minutes, int seconds) {
        Workout workout = store.createWorkout(user.getId());
        // Moves the date back by daysAgo days (5 gives five days before now), so the three results
        // fall on different days.
        workout.getWorkoutDate().add(Calendar.DAY_OF_MONTH, -daysAgo);
        WorkoutLogUtils.addExerciseToWorkout(workout, ExerciseMapper.toModel(store.getItemById(1)));
        store.mergeEntry(workout);
        view = openView(workout);
        // The record button opens the results dialog; its time field opens a second dialog, the
        // picker, so the latest dialog is fetched after each click and the two are different
        // objects.
        view.findViewById(R.id.button_record_results).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_time).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        TimeDurationPicker duration = (TimeDurationPicker) picker.findViewById(R.id.timeDurationInput);
        ((EditText) duration.getChildAt(1)).setText(String.valueOf(minutes));
        ((EditText) duration.getChildAt(2)).setText(String.valueOf(seconds));
        // The picker is confirmed first so the time is in the results dialog before that dialog
        // saves.
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Seconds are padded to two digits to match the shown score: 4 and 5 give "4:05".
        String score = String.format("%d:%02d", minutes, seconds);
        assertTrue(score, AppStartTest.visibleTexts(view.getWindow().getDecorView()).contains(score));
        return workout;
    }

    /** The scores the history list shows, top to bottom, once it holds count rows. */
    private List<String> listedScores(WodResultHistoryActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.history_list).findViewById(R.id.pr_list);
        // Waits until the adapter holds exactly count rows, then lays the list out, since
        // getChildCount counts only rows that have been laid out.
        AppStartTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        AppStartTest.laidOut(list);
        List<String> scores = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            scores.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_score)).getText().toString());
        }
        return scores;
    }

    /** Taps the chart on a 16dp grid until a tap lands on a point and a dialog opens. */
    private Dialog tapAPoint(LineChart chart) {
        Dialog before = ShadowDialog.getLatestDialog();
        // A 16dp step in pixels: at density 2 that is 32px, so the grid covers the chart's full
        // width and height.
        float step = 16 * chart.getResources().getDisplayMetrics().density;
        for (float y = 0; y < chart.getHeight(); y += step) {
            for (float x = 0; x < chart.getWidth(); x += step) {
                AppStartTest.tap(chart, x, y);
                // A dialog object other than the one before the taps means a tap hit a point; if
                // no grid point does, null is returned.
                if (ShadowDialog.getLatestDialog() != before) {
                    return ShadowDialog.getLatestDialog();
                }
            }
        }
        return null;
    }

    @Test
    public void historyListsAndGraphsTheResultsAndDropsADeletedOne() throws InterruptedException {
        // Recorded oldest to newest: 4:05 ten days back, 3:30 five days back, 3:10 yesterday; the
        // expected list order 3:10, 3:30, 4:05 is newest first and fastest first alike.
        recordFran(10, 4, 5);
        Workout middle = recordFran(5, 3, 30);
        recordFran(1, 3, 10);
        // The history button is on the last opened view, yesterday's workout; its started intent
        // builds a controller that is kept for the restart later.
        view.findViewById(R.id.button_results_history).performClick();
        Intent intent = shadowOf(view).getNextStartedActivity();
        ActivityController<WodResultHistoryActivity> controller = Robolectric.buildActivity(WodResultHistoryActivity.class, intent).setup();
        WodResultHistoryActivity activity = controller.get();

        assertEquals("History: Fran", activity.getTitle().toString());
        assertEquals(Arrays.asList("3:10", "3:30", "4:05"), listedScores(activity, 3));
        LineChart chart = activity.findViewById(R.id.line_chart);
        assertEquals(3, chart.getData().getEntryCount());

        // The toggle switches to the graph so the chart is visible when it is tapped.
        activity.findViewById(R.id.btn_toggle_graph_list).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_graph).getVisibility());
        Dialog info = tapAPoint(chart);
        assertNotNull("no point opened its result", info);
        String score = ((TextView) info.findViewById(R.id.tv_score)).getText().toString();
        // Any of the three scores is accepted, since which point the grid hits first depends on
        // the layout.
        assertTrue(score, Arrays.asList("3:10", "3:30", "4:05").contains(score));

        // Deleted from its workout's view.
        view = openView(middle);
        // Opening the middle workout's view makes it current, so the delete acts on the 3:30
        // result.
        view.findViewById(R.id.button_delete_results).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(AppStartTest.visibleTexts(view.getWindow().getDecorView()).contains("3:30"));
        // The history screen is stopped and restarted after the deletion; the same list and chart
        // objects are then expected to hold two results.
        controller.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("3:10", "4:05"), listedScores(activity, 2));
        assertEquals(2, chart.getData().getEntryCount());
    }
}
