/*
 * Lets the user pick a time span in a dialog and reports it through DurationListener when Save is
 * pressed. The starting value from the constructor is kept until show() binds the picker view and
 * loads it into the picker. The dismiss listener then releases the binding.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

import mobi.upod.timedurationpicker.TimeDurationPicker;

public class TimeDurationPickerDialog
{
    /**
     * Receives the picker's value as a long, only when the positive button is pressed.
     */
    public interface DurationListener
    {
        void onDurationSet(long duration);
    }

    private Unbinder unbinder;
    private MaterialDialog dialog;
    /**
     * Holds only the starting value; the reported duration is read from the picker, so edits are
     * never written back here.
     */
    private int duration = 0;

    @BindView(R.id.timeDurationInput)
    TimeDurationPicker timeDurationPicker;

    /**
     * Takes the starting duration as an int, while the value passed to the listener is the
     * picker's long.
     */
    public TimeDurationPickerDialog(Context context, int duration, final DurationListener listener) {
        this.duration = duration;

        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_time_duration_picker, false)
                .positiveText(R.string.btn_save)
                .negativeText(R.string.btn_cancel)
                .onAny(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        // Save reads the picker at click time; a null listener is skipped, and any
                        // other button dismisses the dialog.
                        if (which == DialogAction.POSITIVE) {
                            if (listener != null) {
                                listener.onDurationSet(timeDurationPicker.getDuration());
                            }
                        } else{
                            dialog.dismiss();
                        }
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface)
                    {
                        // Skipped when the dialog is dismissed before show() ever bound the
                        // picker.
                        if (unbinder != null) {
                            unbinder.unbind();
                        }
                    }
                })
                .build();
    }

    /**
     * Needs the bound picker, so it runs only after binding in show().
     */
    private void setupPicker() {
        timeDurationPicker.setDuration(duration);
    }

    /**
     * Binds, loads the starting duration and only then shows the dialog, so the picker opens with
     * that value.
     */
    public void show() {
        unbinder = ButterKnife.bind(this, dialog.getCustomView());
        setupPicker();
        dialog.show();
    }
}
