/*
 * Finds the duration picker by id in the given view and puts it into the target dialog's field;
 * unbind() sets that field back to null.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

import mobi.upod.timedurationpicker.TimeDurationPicker;

public class TimeDurationPickerDialog_ViewBinding implements Unbinder
{
    private TimeDurationPickerDialog target;

    public TimeDurationPickerDialog_ViewBinding(TimeDurationPickerDialog target, View source)
    {
        this.target = target;

        // Throws if the id is missing or the view is not a TimeDurationPicker.
        target.timeDurationPicker = Utils.findRequiredViewAsType(source, R.id.timeDurationInput, "field 'timeDurationPicker'", TimeDurationPicker.class);
    }

    @Override
    public void unbind()
    {
        TimeDurationPickerDialog target = this.target;
        // A repeated unbind() throws, because the target reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeDurationPicker = null;
    }
}
