/*
 * Finds the exercise type spinner, name input layout and description field by id in the given view
 * and writes them into the target dialog's fields. unbind() drops the target reference and sets
 * all three fields back to null.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public final class CustomExerciseAddDialog_ViewBinding implements Unbinder
{
    private CustomExerciseAddDialog target;

    public CustomExerciseAddDialog_ViewBinding(CustomExerciseAddDialog target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain all three ids with matching widget classes.
        target.exerciseTypeSpinner = Utils.findRequiredViewAsType(source, R.id.exerciseTypeSpinner, "field 'exerciseTypeSpinner'", Spinner.class);
        target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.nameTextInputLayout, "field 'nameTextInputLayout'", TextInputLayout.class);
        target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", EditText.class);
    }

    @Override
    public void unbind()
    {
        CustomExerciseAddDialog target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call already cleared the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseTypeSpinner = null;
        target.nameTextInputLayout = null;
        target.descriptionEditText = null;
    }
}
