/*
 * Shows the data-loss dialog in restore mode for 3 workouts on the device against 1 in the backup.
 * It checks the positive button's label and the start of the message. It then checks that the
 * button turns on only for exactly "yes" and that a click reaches the confirm callback once.
 */
package com.dorrotro.workouttracker.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** The data-loss confirmation that a restore or backup with fewer workouts asks first. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreConfirmPossibleDataLossDialogTest {

    @Test
    public void restoreGoesOnOnlyAfterTypingYes() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The counter is the confirm callback (confirmed::incrementAndGet), so its final value is
        // the number of times the dialog confirmed.
        AtomicInteger confirmed = new AtomicInteger();
        // The message check below shows that 3 is the device count and 1 is the backup count, and
        // that a count of 1 gets the singular "workout".
        new BackupRestoreConfirmPossibleDataLossDialog(activity, BackupRestoreConfirmPossibleDataLossDialog.Mode.RESTORE,
                3, 1, confirmed::incrementAndGet).show();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View restore = dialog.getActionButton(DialogAction.POSITIVE);
        assertEquals("Restore", ((TextView) restore).getText().toString());
        assertTrue(((TextView) dialog.getCustomView().findViewById(R.id.confirmMessageTextView)).getText().toString()
                .startsWith("This device holds 3 workouts, but the backup holds 1 workout."));
        EditText typed = dialog.getCustomView().findViewById(R.id.confirmYesTextEditText);
        // With a capital "Yes" the button stays off, so the match is case-sensitive.
        typed.setText("Yes");
        assertFalse(restore.isEnabled());
        typed.setText("yes");
        assertTrue(restore.isEnabled());

        // A count of exactly 1 also shows that typing alone never called the callback.
        restore.performClick();
        assertEquals(1, confirmed.get());
    }
}
