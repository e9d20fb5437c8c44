/*
 * Drives the custom exercise dialog through one refused save and one accepted save. The listener
 * stores each exercise through the dialog's own workoutService, and the test reads the saved row
 * back through that same service. A click with an empty name must leave an error, keep the dialog
 * open and reach no save. After name, description and type are filled in, the stored row must
 * carry them and the user's Firestore uid.
 */
package com.dorrotro.workouttracker.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.db.model.Exercise;
import app.db.model.ExerciseType;
import app.db.model.User;

/**
 * The custom exercise dialog with the DataStore the app injects into it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomExerciseAddDialogTest {

    @Test
    public void refusesAnEmptyNameThenSavesTheExerciseForASignedInUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last argument, "fs1", is the value later expected as the stored exercise's
        // creating-user uid.
        User user = new User(0, "u1", "Ann", null, null, null, null, "fs1");
        AtomicReference<Exercise> saved = new AtomicReference<>();
        // The listener is built before the dialog it needs exists. It reaches the dialog's
        // workoutService through this holder, which is filled once the constructor returns.
        AtomicReference<CustomExerciseAddDialog> holder = new AtomicReference<>();
        holder.set(new CustomExerciseAddDialog(activity, new CustomExerciseAddDialog.CustomExerciseListener() {
            @Override public void onSave(Exercise exercise) {
                // As its callers do: the exercise is stored for the signed-in user.
                saved.set(holder.get().workoutService.insertCustomExercise(user, exercise));
            }
            @Override public void onCancel() { }
        }));
        holder.get().showDialog();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        // Nothing has been typed yet, so this click tests the empty-name path.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TextInputLayout name = (TextInputLayout) dialog.findViewById(R.id.nameTextInputLayout);
        assertEquals("Name required", name.getError().toString());
        assertNull(saved.get());
        assertTrue(dialog.isShowing());

        name.getEditText().setText("Sled push");
        ((EditText) dialog.findViewById(R.id.descriptionEditText)).setText("Heavy sled, 20 m");
        Spinner types = (Spinner) dialog.findViewById(R.id.exerciseTypeSpinner);
        // The main looper is idled so the spinner's selection callback runs before the save click
        // reads the chosen type.
        types.setSelection(1);
        ShadowLooper.idleMainLooper();
        // This takes the expected type from the same service at index 1, so it relies on the
        // spinner listing types in listHandles order.
        ExerciseType type = holder.get().workoutService.listHandles().get(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertNotNull(saved.get());
        // The row is reloaded by its row id, so the asserts check what was persisted and not only
        // the object handed to onSave.
        Exercise stored = holder.get().workoutService.getGroupById(saved.get().getDbRowId());
        assertEquals("Sled push", stored.getExerciseName());
        assertEquals("Heavy sled, 20 m", stored.getDescription());
        assertEquals(type.getRowId(), stored.getExerciseTypeId());
        assertEquals("fs1", stored.getCreatingUserFirestoreUid());
    }
}
