/*
 * Edits the quantity, the male and female Rx values and the notes of one exercise entry in a
 * dialog and reports the outcome through EntryListener. The constructor builds a dialog that
 * neither dismisses itself on button presses nor can be cancelled by back or outside taps, so
 * every close goes through the button handler. show() binds the views and copies the entry's
 * current values in. Save parses the fields, writes them onto the same object and calls onSave,
 * Cancel calls onCancel, and every dismissal unbinds and calls onDismissed.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

import app.db.model.Invoice;
import app.util.MenuIcons;
import app.util.StringUtils;
import app.util.ViewUtils;

import logging.Logger2;

public class WodExerciseEntryDialog {
    /**
     * onSave and onCancel are called without a null check, while onDismissed is skipped when the
     * listener is null.
     */
    public interface EntryListener {
        void onSave(boolean closeWodDetailsOnSave, Invoice exercise);
        void onCancel(Invoice exercise);
        void onDismissed();
    }

    /**
     * The entry being edited; saving writes into this object, so the caller's instance is changed.
     */
    private Invoice exercise;
    private Unbinder unbinder;
    private EntryListener listener;
    private MaterialDialog dialog;

    @BindView(R.id.edt_exercise_quantity_wrapper)
    TextInputLayout quantityWrapper;

    @BindView(R.id.edt_rx_male_wrapper)
    TextInputLayout rxMaleWrapper;

    @BindView(R.id.edt_rx_female_wrapper)
    TextInputLayout rxFemaleWrapper;

    @BindView(R.id.edt_notes)
    EditText notesEditText;

    /**
     * exercise and its getExercise() must be non-null, because the title is built from the
     * exercise name right away.
     */
    public WodExerciseEntryDialog(Context ctx, final Invoice exercise, final boolean closeWodDetailsOnSave, EntryListener listener) {
        this.exercise = exercise;
        this.listener = listener;

        // autoDismiss(false) and cancelable(false) mean the dialog closes only through the
        // dismiss() calls in the button handler below.
        dialog = new MaterialDialog.Builder(ctx)
                .autoDismiss(false)
                .title(String.format("Exercise: %s", exercise.getExercise().getName()))
                .customView(R.layout.dialog_wod_exercise_entry, false)
                .cancelable(false)
                .positiveText(R.string.btn_save)
                .negativeText(R.string.btn_cancel)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Logger2.log("exercise entry dialog onAny click");
                        // The positive button saves; any other button hides the keyboard,
                        // dismisses and reports onCancel with the unchanged entry.
                        if (which == DialogAction.POSITIVE) {
                            saveEntry(closeWodDetailsOnSave, exercise);
                        } else {
                            hideKeyboard();
                            dialog.dismiss();
                            listener.onCancel(exercise);
                        }
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Logger2.log("exercise entry dialog dismissed");
                        // Runs on every dismissal, after Save or Cancel, so onDismissed follows
                        // both outcomes.
                        if (unbinder != null) {
                            unbinder.unbind();
                        }
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                })
                .build();
    }

    /**
     * Skips the call when there is no dialog or window and only logs.
     */
    private void hideKeyboard() {
        if (dialog != null && dialog.getWindow() != null) {
            MenuIcons.hideKeyboard(dialog.getWindow());
        } else {
            Logger2.log("hideKeyboard null dialog - do nothing");
        }
    }

    /**
     * Copies the entry's values into the bound fields; notes pass through StringUtils.nullToEmpty
     * before reaching the text field.
     */
    private void populateFields() {
        ViewUtils.setInputLayoutText(rxMaleWrapper, exercise.getRxMale());
        ViewUtils.setInputLayoutText(rxFemaleWrapper, exercise.getRxFemale());
        ViewUtils.setInputLayoutText(quantityWrapper, exercise.getQuantity());
        notesEditText.setText(StringUtils.nullToEmpty(exercise.getNotes()));
    }

    /**
     * The three numeric fields are parsed before dismiss() and stored as Integer values. The notes
     * text and the quantity error state are handled after the dismiss call, and the filled entry
     * is then passed to onSave.
     */
    private void saveEntry(boolean closeWodDetailsOnSave, Invoice exercise) {
        Integer quantity = StringUtils.parseIntOrNull(quantityWrapper.getEditText().getText().toString());

        Integer rxMale = StringUtils.parseIntOrNull(rxMaleWrapper.getEditText().getText().toString());
        Integer rxFemale = StringUtils.parseIntOrNull(rxFemaleWrapper.getEditText().getText().toString());
        hideKeyboard();
        dialog.dismiss();

        exercise.setQuantity(quantity);
        // Clears any error state on the quantity layout once its value has been stored.
        quantityWrapper.setErrorEnabled(false);
        exercise.setRxMale(rxMale);
        exercise.setRxFemale(rxFemale);
        exercise.setNotes(notesEditText.getText().toString());
        listener.onSave(closeWodDetailsOnSave, exercise);
    }

    /**
     * Binds and fills the fields before showing, so the dialog opens with the entry's current
     * values.
     */
    public void show() {
        if (dialog != null) {
            unbinder = ButterKnife.bind(this, dialog.getCustomView());
            populateFields();
            dialog.show();
        }
    }
}
