/*
 * Binds four views from an inflated dialog layout into the fields of a WodExerciseEntryDialog, and
 * clears them again on unbind. The constructor finds each view under source by its id, and any
 * view that is missing or of the wrong type fails at bind time. The unbind method nulls the same
 * four fields. It can run only once per binding, because target is set to null first.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public class WodExerciseEntryDialog_ViewBinding implements Unbinder {
	private WodExerciseEntryDialog target;

	public WodExerciseEntryDialog_ViewBinding(WodExerciseEntryDialog target, View source) {
		this.target = target;

		target.quantityWrapper = Utils.findRequiredViewAsType(source, R.id.edt_exercise_quantity_wrapper, "field 'quantityWrapper'", TextInputLayout.class);
		target.rxMaleWrapper = Utils.findRequiredViewAsType(source, R.id.edt_rx_male_wrapper, "field 'rxMaleWrapper'", TextInputLayout.class);
		target.rxFemaleWrapper = Utils.findRequiredViewAsType(source, R.id.edt_rx_female_wrapper, "field 'rxFemaleWrapper'", TextInputLayout.class);
		target.notesEditText = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'notesEditText'", EditText.class);
	}

	@Override
	public void unbind() {
		WodExerciseEntryDialog target = this.target;
		// A second unbind finds target already null and throws here, so each binding instance must
		// be unbound exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.quantityWrapper = null;
		target.rxMaleWrapper = null;
		target.rxFemaleWrapper = null;
		target.notesEditText = null;
	}
}
