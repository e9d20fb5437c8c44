/*
 * Looks up the confirmation dialog's message view and confirmation text field in the inflated
 * custom view and stores them in that dialog's fields; unbind() writes null back into both.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class BackupRestoreConfirmPossibleDataLossDialog_ViewBinding implements Unbinder
{
    private BackupRestoreConfirmPossibleDataLossDialog target;

    public BackupRestoreConfirmPossibleDataLossDialog_ViewBinding(BackupRestoreConfirmPossibleDataLossDialog target, View source)
    {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type; the quoted
        // text names the field in that error.
        target.confirmYesTextEditText = Utils.findRequiredViewAsType(source, R.id.confirmYesTextEditText, "field 'confirmYesTextEditText'", EditText.class);
        target.confirmMessageTextView = Utils.findRequiredViewAsType(source, R.id.confirmMessageTextView, "field 'confirmMessageTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        BackupRestoreConfirmPossibleDataLossDialog target = this.target;
        // A second unbind() throws; the target is cleared first, so any later call reaches this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmYesTextEditText = null;
        target.confirmMessageTextView = null;
    }
}
