/*
 * Opens the WOD result dialog through open(), which attaches a Wod of a chosen movement id to the
 * result. The dialog is shown for a user whose weights are in pounds, and whatever result reaches
 * onSave is kept in saved. One test enters a time through the nested duration picker and flips the
 * Rx and PR boxes, then checks that the same result object carries them. The other checks the
 * errors for a missing score on the movements used as amrap and forWeight.
 */
package com.dorrotro.workouttracker.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.db.model.Movement;
import app.db.model.User;
import app.db.model.UserWeight;
import app.db.model.WeightUnit;
import app.db.model.Wod;
import app.db.model.WodResult2;
import mobi.upod.timedurationpicker.TimeDurationPicker;

/** Recording a result for a WOD: the form, its checks, and what reaches the result. */
@RunWith(RobolectricTestRunner.class)
public class WodResultsDialogTest {

    private AppCompatActivity activity;
    private UserWeight settings;
    /**
     * Both refused dialogs in the second test share this reference, so its final null shows that
     * neither one saved.
     */
    private final AtomicReference<WodResult2> saved = new AtomicReference<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A user with LB as the weight unit is passed to every dialog as settings.
        settings = new UserWeight(new User(1, "u1", "Ann", null, null, null, null, null), WeightUnit.LB);
    }

    private MaterialDialog open(long movementId, WodResult2 result) {
        Wod wod = new Wod();
        wod.setMovementId(movementId);
        // The movement id picks which score the form asks for: 1 is used for a time below, 3 for
        // rounds or reps and 6 for weight.
        wod.setMovement(new Movement(movementId, "Measure " + movementId, "", null));
        result.setWod(wod);
        new WodResultsDialog(activity, settings, result, true, new WodResultsDialog.ResultListener() {
            @Override public void onSave(boolean finished, WodResult2 r) { saved.set(r); }
            @Override public void onCancel() { }
        }).show();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void timeRxAndPrReachTheResultAsTheFormShowsThem() {
        WodResult2 result = new WodResult2();
        // Rx is set before opening, so the first asserts show that the checkboxes start from the
        // result's own flags.
        result.setRx(true);
        MaterialDialog dialog = open(1, result);
        CheckBox rx = (CheckBox) dialog.findViewById(R.id.checkbox_is_rx);
        CheckBox pr = (CheckBox) dialog.findViewById(R.id.checkbox_is_pr);
        assertTrue(rx.isChecked());
        assertFalse(pr.isChecked());

        dialog.findViewById(R.id.tv_time).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        TimeDurationPicker duration = (TimeDurationPicker) picker.findViewById(R.id.timeDurationInput);
        ((EditText) duration.getChildAt(1)).setText("4");
        ((EditText) duration.getChildAt(2)).setText("5");
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        rx.setChecked(false);
        pr.setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The main looper is idled so the save and dismissal that follow the click complete before
        // the asserts.
        ShadowLooper.idleMainLooper();

        // assertSame shows the dialog writes into the result it was given and passes that same
        // object to onSave.
        assertSame(result, saved.get());
        assertEquals(Integer.valueOf(245), result.getMeasure().getTimeInSecs());
        assertFalse(result.isRx());
        assertTrue(result.isPr());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMissingScoreIsRefusedWithItsMessage() {
        MaterialDialog amrap = open(3, new WodResult2());
        // Neither rounds nor reps are filled in, so the error lands on the reps wrapper and the
        // dialog stays open.
        amrap.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Must provide either rounds or reps completed",
                ((TextInputLayout) amrap.findViewById(R.id.edt_reps_wrapper)).getError().toString());
        assertTrue(amrap.isShowing());

        MaterialDialog forWeight = open(6, new WodResult2());
        // The weight field is empty, so the error lands on the weight wrapper.
        forWeight.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Must provide weight",
                ((TextInputLayout) forWeight.findViewById(R.id.edt_weight_wrapper)).getError().toString());
        assertTrue(forWeight.isShowing());
        assertNull(saved.get());
    }
}
