/*
 * Covers two list pickers that filter as the user types. The exercise picker gets five exercises.
 * A misspelled "thrustr" must bring Thruster to the top, and tapping it must reach the listener.
 * The WOD picker gets four WODs. Lowercase "fran" must narrow to Fran, and choosing it must report
 * it and close the dialog. Filtering finishes later than setText, so each test polls until the
 * list has shrunk before reading rows.
 */
package com.dorrotro.workouttracker.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.laidOut;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.adapters.FilterableKeyValueDataSelectAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.db.model.Entity;
import app.db.model.Exercise;
import app.db.model.WodDef;

/** The pickers that several screens share. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh set-up activity to host its dialog.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Builds a WodDef with only the id and name that the picker filters and reports on.
     */
    private static WodDef wod(long id, String name) {
        WodDef wod = new WodDef();
        wod.setId(id);
        wod.setName(name);
        return wod;
    }

    @Test
    public void exercisePickerNarrowsByTypedTextAndReportsTheTappedExercise() throws InterruptedException {
        List<Exercise> exercises = Arrays.asList(new Exercise(1, "Back Squat", "BS", null, 5, null, null),
                new Exercise(2, "Thruster", "TH", null, 5, null, null), new Exercise(3, "Pull Up", "PU", null, 2, null, null),
                new Exercise(4, "Deadlift", "DL", null, 5, null, null), new Exercise(5, "Row", "RW", null, 3, null, null));
        AtomicReference<Exercise> chosen = new AtomicReference<>();
        WodExerciseAddChoiceDialog picker = new WodExerciseAddChoiceDialog(activity, "Search", exercises);
        picker.setListener(new WodExerciseAddChoiceDialog.ExerciseChoiceListener() {
            @Override public void onDismissed() { }
            @Override public void onExerciseSelected(Exercise exercise) { chosen.set(exercise); }
            @Override public void onAddCustomExercise() { }
        });
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.wodExercisesRecyclerView);
        ((EditText) dialog.findViewById(R.id.searchEditText)).setText("thrustr");

        // Polling for fewer than five items waits for the filter to have run without fixing how
        // many items remain.
        await(() -> list.getAdapter().getItemCount() < exercises.size());
        // The RecyclerView is laid out first so that a view holder exists for position 0.
        TextView first = laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.valueTextView);
        assertEquals("Thruster", first.getText().toString());
        first.performClick();
        assertEquals("Thruster", chosen.get().getExerciseName());
    }

    @Test
    public void wodPickerNarrowsByTypedTextAndClosesOnTheChoice() throws InterruptedException {
        List<WodDef> wods = Arrays.asList(wod(1, "Cindy"), wod(2, "Grace"), wod(3, "Fran"), wod(4, "Murph"));
        AtomicReference<WodDef> chosen = new AtomicReference<>();
        // The raw List cast passes the List<WodDef> to the constructor unchecked.
        new KeyValueDataFilterableSelectDialog<WodDef>(activity, "Choose", "Search", (List) wods,
                new FilterableKeyValueDataSelectAdapter.SelectionListener<WodDef>() {
                    @Override public void onItemSelected(Entity<Long, String, WodDef> item) { chosen.set(item.getItem()); }
                    @Override public void onFilteringChanged(boolean active) { }
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.select_list);
        ((EditText) dialog.findViewById(R.id.search_text)).setText("fran");

        await(() -> list.getAdapter().getCount() < wods.size());
        assertEquals("Fran", ((Entity<?, ?, ?>) list.getAdapter().getItem(0)).getName());
        // A row is built with getView and its text_wrapper is clicked, so the selection comes from
        // that view's own click handler.
        list.getAdapter().getView(0, null, list).findViewById(R.id.text_wrapper).performClick();
        assertEquals("Fran", chosen.get().getName());
        // The dialog closes on a choice without any separate confirm step.
        assertFalse(dialog.isShowing());
    }
}
