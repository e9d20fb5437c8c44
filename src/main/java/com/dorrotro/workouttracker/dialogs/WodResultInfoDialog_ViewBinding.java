/*
 * Binds six TextViews from the result-info layout into a WodResultInfoDialog and nulls them on
 * unbind. Name, delta and PR are looked up as optional, so they are left null when the layout
 * lacks them. Score, Rx and date are required, and a missing one throws during binding. A second
 * unbind throws because target is cleared first.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class WodResultInfoDialog_ViewBinding implements Unbinder {
	private WodResultInfoDialog target;

	public WodResultInfoDialog_ViewBinding(WodResultInfoDialog target, View source) {
		this.target = target;

		// With an optional lookup the field is left null when the id is not in the layout, which
		// is why WodResultInfoDialog null-checks this field.
		target.nameTextView = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
		target.resultDeltaTextView = Utils.findOptionalViewAsType(source, R.id.tv_result_delta, "field 'resultDeltaTextView'", TextView.class);
		// Required lookups fail as soon as the view is missing, so the dialog can use this field
		// without a null check.
		target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTextView'", TextView.class);
		target.isPrTextView = Utils.findOptionalViewAsType(source, R.id.tv_is_pr, "field 'isPrTextView'", TextView.class);
		target.isRxTextView = Utils.findRequiredViewAsType(source, R.id.tv_is_rx, "field 'isRxTextView'", TextView.class);
		target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		WodResultInfoDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameTextView = null;
		target.resultDeltaTextView = null;
		target.scoreTextView = null;
		target.isPrTextView = null;
		target.isRxTextView = null;
		target.dateTextView = null;
	}
}
