/*
 * Binds the form views of the WOD results layout into a WodResultsDialog and routes clicks on the
 * time label to its onTimeClick method. All eight fields are required, so a missing or wrongly
 * typed view fails during binding. The time view is kept in its own field so that unbind can
 * detach its click listener after nulling the target's fields. A second unbind throws because
 * target is cleared first.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public class WodResultsDialog_ViewBinding implements Unbinder {
	private WodResultsDialog target;

	/**
	 * This reference is needed only to remove the click listener in unbind, after the target's own
	 * field has already been nulled.
	 */
	private View timeView;

	public WodResultsDialog_ViewBinding(final WodResultsDialog target, View source) {
		this.target = target;

		target.timeContainer = Utils.findRequiredViewAsType(source, R.id.tv_time_container, "field 'timeContainer'", ViewGroup.class);
		View view;
		// The view is looked up once and then cast, because the same view serves both as a field
		// and as a click source.
		view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTextView' and method 'onTimeClick'");
		target.timeTextView = Utils.castView(view, R.id.tv_time, "field 'timeTextView'", TextView.class);
		timeView = view;
		// The debouncing listener drops rapid repeat clicks, so a double tap does not open two
		// duration pickers.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onTimeClick();
			}
		});
		target.roundsWrapper = Utils.findRequiredViewAsType(source, R.id.edt_rounds_wrapper, "field 'roundsWrapper'", TextInputLayout.class);
		target.repsWrapper = Utils.findRequiredViewAsType(source, R.id.edt_reps_wrapper, "field 'repsWrapper'", TextInputLayout.class);
		target.weightWrapper = Utils.findRequiredViewAsType(source, R.id.edt_weight_wrapper, "field 'weightWrapper'", TextInputLayout.class);
		target.notesEditText = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'notesEditText'", EditText.class);
		target.isRxCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_is_rx, "field 'isRxCheckbox'", CheckBox.class);
		target.isPrCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_is_pr, "field 'isPrCheckbox'", CheckBox.class);
	}

	@Override
	public void unbind() {
		WodResultsDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.timeContainer = null;
		target.timeTextView = null;
		target.roundsWrapper = null;
		target.repsWrapper = null;
		target.weightWrapper = null;
		target.notesEditText = null;
		target.isRxCheckbox = null;
		target.isPrCheckbox = null;

		// The listener holds a reference to target, so removing it stops the view from keeping the
		// dialog object reachable or calling onTimeClick after unbind.
		timeView.setOnClickListener(null);
		timeView = null;
	}
}
