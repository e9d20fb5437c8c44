/*
 * Robolectric tests of the WOD editor screen, with its fragment read from the activity's
 * container. setUp injects a fragment it never shows, only to get the app component's store and
 * signed-in user. It then creates a workout for that user and makes it the store's current
 * workout, which the editors read and save into. Each test opens the editor in one of two ways:
 * from an intent the workout editor started, or with a WOD choice placed in the store and no
 * intent. It then works through spinners, dialogs, tabs and menu items, and reads the saved WOD
 * back from the current workout.
 */
package com.dorrotro.workouttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.AppStartTest;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.TextInputFullScreenActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.woxthebox.draglistview.DragListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import app.calc.ExerciseMapper;
import app.calc.WorkoutHelper;
import app.calc.WorkoutLogUtils;
import app.db.model.Exercise;
import app.db.model.Movement;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodChoice;
import app.db.model.Workout;
import mobi.upod.timedurationpicker.TimeDurationPicker;
import repository.DataStore;

/**
 * The WOD editor: opened from the workout editor (a new WOD from its speed dial, a WOD reopened by a
 * tap on its row), or with the working WOD set in the DataStore as Customize sets it. The DataStore
 * and Connection are the ones the app component injects.
 */
@RunWith(RobolectricTestRunner.class)
public class WodAddOrEditFragmentTest {

    /**
     * Store injected by the app component, read directly to seed data and to check what the
     * screens saved.
     */
    private DataStore store;
    private User user;
    private Workout workout;
    /**
     * Set by open(), along with the fragment; view() and menu() read them, so open() must run
     * first.
     */
    private WodAddOrEditActivity activity;
    private WodAddOrEditFragment fragment;

    @Before
    public void setUp() {
        // Injecting into a fragment that is never attached yields the store and authenticator the
        // app component provides, without starting a screen.
        WodAddOrEditFragment probe = new WodAddOrEditFragment();
        WorkoutTrackerApplication.getAppComponent().injectWodAddOrEditFragment(probe);
        store = probe.exerciseRepository;
        user = probe.authenticator.getSession();
        // A fresh workout is made current for each test, so saves land in it and getCurrentWorkout
        // reads them back.
        workout = store.createWorkout(user.getId());
        store.setCurrentWorkout(workout);
    }

    private void open() {
        open(null);
    }

    private void open(Intent intent) {
        // A null intent is the store-driven case. The fragment is looked up only after idling,
        // once its transaction into the container has run.
        activity = Robolectric.buildActivity(WodAddOrEditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        fragment = (WodAddOrEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The workout editor on the working workout, as the Workouts tab opens it. */
    private static ActivityController<WorkoutAddOrEditActivity> openWorkoutEditor() {
        // No intent is passed: the editor works on the current workout set in setUp.
        ActivityController<WorkoutAddOrEditActivity> editor = Robolectric.buildActivity(WorkoutAddOrEditActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private Menu menu() {
        // Filling a fresh MenuBuilder through onCreateOptionsMenu shows which actions the screen
        // offers for the WOD it opened with.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    private void select(int spinnerId, int position) {
        ((Spinner) view(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    private MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Adds an exercise as the user does: FAB, pick it in the search, enter a quantity, save. */
    private void addExercise(String name, int quantity) {
        view(R.id.btn_add_exercise).performClick();
        MaterialDialog chooser = latestDialog();
        ((EditText) chooser.findViewById(R.id.searchEditText)).setText(name);
        // Typing the name filters the chooser's results, which fill in asynchronously.
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.wodExercisesRecyclerView);
        TextView match = null;
        // Up to 300 passes idle and relay out the list, looking for a row whose text equals the
        // name exactly. assertNotNull fails the test if none appears.
        for (int tries = 0; tries < 300 && match == null; tries++) {
            ShadowLooper.idleMainLooper();
            AppStartTest.laidOut(list);
            for (int i = 0; i < list.getChildCount() && match == null; i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.valueTextView);
                if (name.equals(text.getText().toString())) {
                    match = text;
                }
            }
        }
        assertNotNull(name, match);
        match.performClick();
        MaterialDialog entry = latestDialog();
        ((TextInputLayout) entry.findViewById(R.id.edt_exercise_quantity_wrapper)).getEditText().setText(String.valueOf(quantity));
        entry.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the quantity also closes the chooser.
        assertFalse(chooser.isShowing());
    }

    private int positionOfMovement(long rowId) {
        List<Movement> movements = store.listAll();
        for (int i = 0; i < movements.size(); i++) {
            if (movements.get(i).getRowId() == rowId) {
                // Spinner positions are one more than listAll's indices: the movement at index 0
                // is at position 1.
                return i + 1;
            }
        }
        throw new AssertionError("no movement " + rowId);
    }

    private Wod customWodInWorkout(List<Exercise> exercises) {
        Wod wod = store.createWod();
        wod.setName("Triplet");
        for (Exercise exercise : exercises) {
            // Each exercise is appended to the WOD with a quantity of 10. The WOD is then added to
            // the workout under the name "Triplet".
            WorkoutHelper.addExercise(wod, WorkoutHelper.createExercise(wod, exercise)).setQuantity(10);
        }
        WorkoutLogUtils.addExerciseToWorkout(workout, wod);
        return wod;
    }

    @Test
    public void newWodWithNameTimeCapAndThreeExercisesIsSavedIntoTheWorkout() {
        // From the workout editor's speed dial, "new WOD".
        ActivityController<WorkoutAddOrEditActivity> editor = openWorkoutEditor();
        ((SpeedDialView) editor.get().findViewById(R.id.addWodSpeedDialView)).open();
        ((FabWithLabelView) editor.get().findViewById(R.id.action_fab_add_custom_wod)).getFab().performClick();
        // The intent the speed dial started opens the WOD editor in add mode.
        open(shadowOf(editor.get()).getNextStartedActivity());
        assertEquals("Add WOD", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_name);
        ((TextInputLayout) view(R.id.edt_name_wrapper)).getEditText().setText("Chipper");
        // Picks the movement with row id 1, which the save later reports as movement id 1.
        select(R.id.spinner_measure_type, positionOfMovement(1));
        // Position 1 of the time-cap spinner turns the cap on, so the time field can open its
        // picker.
        select(R.id.spinner_time_cap_enable, 1);
        view(R.id.tv_time).performClick();
        MaterialDialog picker = latestDialog();
        TimeDurationPicker duration = (TimeDurationPicker) picker.findViewById(R.id.timeDurationInput);
        ((EditText) duration.getChildAt(0)).setText("0");
        ((EditText) duration.getChildAt(1)).setText("12");
        ((EditText) duration.getChildAt(2)).setText("0");
        // Entering 0, 12 and 0 in the picker's three fields shows 12:00, which is saved as a time
        // cap of 720, that is 12 × 60.
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("12:00", ((TextView) view(R.id.tv_time)).getText().toString());

        ((TabLayout) view(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        List<Exercise> exercises = store.listExercises(user, null);
        addExercise(exercises.get(0).getExerciseName(), 21);
        addExercise(exercises.get(1).getExerciseName(), 15);
        addExercise(exercises.get(2).getExerciseName(), 9);
        // The Exercises tab's label carries the count of exercises added.
        assertEquals("EXERCISES (3)", ((TabLayout) view(R.id.tab_layout)).getTabAt(1).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.isFinishing());
        // RESULT_OK is what the workout editor receives when this screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("WOD saved", ShadowToast.getTextOfLatestToast());
        List<Wod> wods = store.getCurrentWorkout().getWods();
        assertEquals(1, wods.size());
        Wod saved = wods.get(0);
        assertEquals("Chipper", WorkoutHelper.getDisplayName(saved));
        assertEquals(1L, saved.getMovementId());
        assertEquals(Integer.valueOf(720), saved.getTimeCap());
        assertEquals(3, saved.getExercises().size());
        assertEquals(exercises.get(0).getExerciseName(), saved.getExercises().get(0).getExercise().getExerciseName());
        assertEquals(Integer.valueOf(21), saved.getExercises().get(0).getQuantity());
        // Saved exercises keep the order they were added in: the first holds 21 and the third 9.
        assertEquals(Integer.valueOf(9), saved.getExercises().get(2).getQuantity());

        // Back in the workout editor, its list shows the WOD with its time cap and exercises.
        editor.pause().stop().restart().start().resume();
        // Stopping and restarting the workout editor makes it reload its WOD list from the store.
        ShadowLooper.idleMainLooper();
        String row = String.join(" ", AppStartTest.visibleTexts(editor.get().findViewById(R.id.workout_wod_list_recyclerview)));
        assertTrue(row, row.contains("Chipper") && row.contains("Time cap 12:00"));
        for (int i = 0; i < 3; i++) {
            assertTrue(row, row.contains(exercises.get(i).getExerciseName()));
        }
    }

    @Test
    public void reopenedWodGetsItsExercisesMovedAndRemovedAndItsDescriptionEditedFullScreen() throws Exception {
        List<Exercise> exercises = store.listExercises(user, null).subList(0, 3);
        // The WOD is in the workout with three exercises before the editor opens, so it opens in
        // edit mode.
        customWodInWorkout(exercises);
        // Reopened by a tap on its row in the workout editor.
        WorkoutAddOrEditActivity workoutEditor = openWorkoutEditor().get();
        ((DragListView) workoutEditor.findViewById(R.id.workout_wod_list_recyclerview)).getRecyclerView().getChildAt(0).performClick();
        open(shadowOf(workoutEditor).getNextStartedActivity());
        assertEquals("Edit WOD", activity.getTitle().toString());
        ((TabLayout) view(R.id.tab_layout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        // A drag moves the row in the adapter's list, then the list reports where it ended.
        DragListView list = view(R.id.wod_exercise_list_recyclerview);
        // The move is applied to the adapter, then the private drag listener is called by
        // reflection as a finished drag would call it. Moving 0 to 2 turns [e0, e1, e2] into [e1,
        // e2, e0].
        list.getAdapter().changeItemPosition(0, 2);
        Field listener = DragListView.class.getDeclaredField("mDragListListener");
        listener.setAccessible(true);
        ((DragListView.DragListListener) listener.get(list)).onItemDragEnded(0, 2);

        // A long press on position 0 (e1), confirmed, removes it and leaves [e2, e0], which is
        // what the save asserts.
        AppStartTest.laidOut(list.getRecyclerView()).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ((TabLayout) view(R.id.tab_layout)).getTabAt(0).select();
        view(R.id.descriptionEditButton).performClick();
        // The description button starts a full-screen text screen for a result. The test builds
        // that screen from the request and hands its result back by hand.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        TextInputFullScreenActivity editor = Robolectric.buildActivity(TextInputFullScreenActivity.class, request).setup().get();
        ((EditText) editor.findViewById(R.id.textInput)).setText("Go fast.");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertTrue(editor.isFinishing());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("Go fast.", ((TextView) view(R.id.descriptionTextView)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.isFinishing());
        Wod saved = store.getCurrentWorkout().getWods().get(0);
        assertEquals(2, saved.getExercises().size());
        assertEquals(exercises.get(2).getExerciseName(), saved.getExercises().get(0).getExercise().getExerciseName());
        assertEquals(exercises.get(0).getExerciseName(), saved.getExercises().get(1).getExercise().getExerciseName());
        // The moved order is stored as increasing sort orders.
        assertTrue(saved.getExercises().get(0).getSortOrder() < saved.getExercises().get(1).getSortOrder());
        assertEquals("Go fast.", saved.getDescription());
    }

    @Test
    public void wodWithoutARequiredNameIsRefusedWithTheCodesMessage() {
        // Only a new WOD choice is put in the store, and the screen opens with no intent.
        store.saveHandle(new WodChoice(store.createWod(), true));
        open();
        // A measure type is picked so that the empty name is left as the field to refuse.
        select(R.id.spinner_measure_type, positionOfMovement(1));

        shadowOf(activity).clickMenuItem(R.id.action_save);

        assertFalse(activity.isFinishing());
        assertEquals("Name must be set", ((TextInputLayout) view(R.id.edt_name_wrapper)).getError().toString());
        assertEquals("The WOD was not saved: check the marked fields", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void builtInWodOffersNoDeleteWhereACustomOneDoes() {
        // The WOD with item id 1 is mapped from its stored form and added to the workout as the
        // current choice.
        Wod fran = ExerciseMapper.toModel(store.getItemById(1));
        WorkoutLogUtils.addExerciseToWorkout(workout, fran);
        store.setCurrentWodChoice(new WodChoice(fran, true), false);
        open();
        // That WOD's screen offers neither delete nor the name action.
        assertNull(menu().findItem(R.id.action_delete));
        assertNull(menu().findItem(R.id.action_name));

        // A custom WOD replaces the current choice, and the reopened screen offers delete.
        store.setCurrentWodChoice(new WodChoice(customWodInWorkout(store.listExercises(user, null).subList(0, 1)), true), false);
        open();
        assertNotNull(menu().findItem(R.id.action_delete));
    }
}
