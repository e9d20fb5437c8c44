/*
 * Drives the full-screen text editor in Robolectric: each half of the test builds it from the
 * companion's argument bundle, then checks that a save returns the edited text as an OK result and
 * that leaving with a changed text waits on a confirm dialog and then returns CANCELED.
 */
package com.dorrotro.workouttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The full-screen text editor that the WOD editor opens for a description. */
@RunWith(RobolectricTestRunner.class)
public class TextInputFullScreenActivityTest {

    /**
     * Each call builds a new activity from a new intent, so the second half starts again from the
     * unedited "21-15-9" rather than from the saved text.
     */
    private TextInputFullScreenActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextInputFullScreenActivity.class)
                .putExtras(TextInputFullScreenActivity.Companion.createArguments("WOD Description", "21-15-9", "Description"));
        return Robolectric.buildActivity(TextInputFullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheEditedTextAndAsksBeforeDroppingAnEdit() {
        TextInputFullScreenActivity editor = open();
        EditText input = editor.findViewById(R.id.textInput);
        assertEquals("WOD Description", editor.getTitle().toString());
        assertEquals("21-15-9", input.getText().toString());
        // The text is changed before the save so that the result can only be the edit, not the
        // starting text.
        input.setText("21-15-9 thrusters");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("21-15-9 thrusters", shadowOf(editor).getResultIntent()
                .getStringExtra(TextInputFullScreenActivity.Companion.getTextValueKey()));

        TextInputFullScreenActivity discarding = open();
        ((EditText) discarding.findViewById(R.id.textInput)).setText("changed");
        // A back press with a changed text must not finish the screen on its own; it finishes only
        // once the dialog's positive button is clicked.
        discarding.onBackPressed();
        assertFalse(discarding.isFinishing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(discarding.isFinishing());
        // Dropping an edit ends as CANCELED, so the caller gets no text back from this path.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(discarding).getResultCode());
    }
}
