/*
 * Places the name input layout found by id in the given view into the target dialog's field, and
 * sets it back to null on unbind.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public final class WodAddAsCustomDialog_ViewBinding implements Unbinder
{
    private WodAddAsCustomDialog target;

    public WodAddAsCustomDialog_ViewBinding(WodAddAsCustomDialog target, View source)
    {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a TextInputLayout.
        target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.nameTextInputLayout, "field 'nameTextInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind()
    {
        WodAddAsCustomDialog target = this.target;
        // The target is nulled before its field is cleared, so a second unbind() fails with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextInputLayout = null;
    }
}
