/*
 * Shows the save-as-custom dialog for a WOD named "Row 2k" and inspects its name field. A listener
 * keeps whatever name reaches onSave.
 */
package com.dorrotro.workouttracker.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.util.concurrent.atomic.AtomicReference;

import app.db.model.Wod;

/** Saving a WOD as a custom WOD: the suggested name, a blank name refused with its message, a typed one saved. */
@RunWith(RobolectricTestRunner.class)
public class WodAddAsCustomDialogTest {

    @Test
    public void refusesABlankNameAndSavesTheTypedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Wod wod = new Wod();
        wod.setName("Row 2k");
        AtomicReference<String> saved = new AtomicReference<>();
        new WodAddAsCustomDialog(activity, wod, new WodAddAsCustomDialog.WodAddListener() {
            @Override public void onSave(WodAddAsCustomDialog.EditableName name) { saved.set(name.getName()); }
            @Override public void onCancel() { }
        }).show();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextInputLayout name = dialog.getCustomView().findViewById(R.id.nameTextInputLayout);
        // The field starts filled with the WOD's own name.
        assertEquals("Row 2k", name.getEditText().getText().toString());

        // A single space is refused like an empty field, so whitespace-only names count as blank.
        name.getEditText().setText(" ");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Name required", name.getError().toString());
        // Nothing reached onSave and the dialog is still open, so the user can correct the name in
        // place.
        assertNull(saved.get());
        assertTrue(dialog.isShowing());

        name.getEditText().setText("Row 2k sprint");
        // A non-blank name goes through EditableName.getName to the listener, and the dialog then
        // dismisses itself.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Row 2k sprint", saved.get());
        assertFalse(dialog.isShowing());
    }
}
