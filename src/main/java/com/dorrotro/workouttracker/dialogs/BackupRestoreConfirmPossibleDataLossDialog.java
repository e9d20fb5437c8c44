/*
 * Shows a confirmation dialog before a backup or restore that could lose data, with the confirm
 * button locked until the user types the word yes. The constructor builds the message and the
 * dialog up front from the mode and the two counts. show() must then be called to bind the custom
 * view, fill in the message and attach the text watcher before the dialog appears. Tapping the
 * enabled confirm button invokes the caller's ConfirmCallback, and the dismiss listener releases
 * the view bindings.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.dorrotro.workouttracker.R;

import util.TextWatcherAdapter;

public class BackupRestoreConfirmPossibleDataLossDialog
{
    /**
     * Selects the title, message and confirm-button text; every check compares against BACKUP, so
     * RESTORE and a null mode both get the restore strings.
     */
    public enum Mode {BACKUP, RESTORE}

    /**
     * Receives the user's confirmation; it is reached only through the positive button, and a null
     * callback is skipped.
     */
    public interface ConfirmCallback
    {
        void onConfirm();
    }

    /**
     * Formatted once in the constructor and put into the text view by show(), because the view
     * field is only filled after binding.
     */
    private String message;
    /**
     * Set by show() and released in the dismiss listener; null until the dialog has been shown.
     */
    private Unbinder unbinder;
    private Mode mode;
    /**
     * Kept so the text watcher in show() can switch it on and off; it starts disabled.
     */
    private MDButton positiveButton;
    private MaterialDialog dialog;

    @BindView(R.id.confirmMessageTextView)
    TextView confirmMessageTextView;

    @BindView(R.id.confirmYesTextEditText)
    EditText confirmYesTextEditText;


    /**
     * Builds the dialog without showing it. Each count goes into the message with a plural suffix:
     * databaseCount 1 gives an empty suffix and 3 gives "s". backupCount uses the same rule
     * written as != 1, so 0 also gets "s".
     */
    public BackupRestoreConfirmPossibleDataLossDialog(Context context, final Mode mode, int databaseCount, int backupCount,
                                                      final ConfirmCallback callback)
    {
        this.mode = mode;
        if (mode == Mode.BACKUP) {
            message = context.getString(
                    R.string.dialog_message_possible_data_loss_backup,
                    databaseCount, databaseCount == 1 ? "" : "s",
                    backupCount, backupCount != 1 ? "s" : ""
            );
        } else {
            message = context.getString(
                    R.string.dialog_message_possible_data_loss_restore,
                    databaseCount, databaseCount == 1 ? "" : "s",
                    backupCount, backupCount != 1 ? "s" : ""
            );
        }

        dialog = new MaterialDialog.Builder(context)
                .title(mode == Mode.BACKUP ? R.string.dialog_title_possible_data_loss_backup : R.string.dialog_title_possible_data_loss_restore)
                .customView(R.layout.dialog_backup_restore_confirm_possible_dataloss, false)
                .positiveText(R.string.btn_backup)
                .negativeText(R.string.btn_cancel)
                .onAny(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        // Only the positive action reaches the callback; any other button just
                        // dismisses the dialog.
                        if (which == DialogAction.POSITIVE) {
                            if (callback != null) {
                                callback.onConfirm();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface)
                    {
                        // Guards the case where the dialog is dismissed before show() ever bound
                        // the views.
                        if (unbinder != null) {
                            unbinder.unbind();
                        }
                    }
                })
                .build();

        // The builder set a generic backup label. The button is fetched after build() so that
        // label can be replaced with the mode's own text, and the button disabled until the
        // confirmation word is typed.
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        positiveButton.setText(mode == Mode.BACKUP ? R.string.dialog_positive_button_possible_data_loss_backup : R.string.dialog_positive_button_possible_data_loss_restore);
        positiveButton.setEnabled(false);
    }

    /**
     * Must be used to display the dialog: binding fills the view fields, and without it the
     * message and the watcher that unlocks the button are never set up.
     */
    public void show() {
        unbinder = ButterKnife.bind(this, dialog.getCustomView());
        confirmMessageTextView.setText(message);
        // the positive button is only enabled once the user has typed "yes"
        confirmYesTextEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The match is exact and case-sensitive: "yes" enables the button, while "Yes" or
                // "yes " keep it disabled. Removing a character disables it again.
                positiveButton.setEnabled(confirmYesTextEditText.getText().toString().equals("yes"));
            }
        });
        dialog.show();
    }
}
