/*
 * Collects a user's result for a WOD in a modal form and hands it back through ResultListener. The
 * constructor builds the dialog. The show method binds the form fields, takes the starting time
 * from the result's measure, and fills the form through SetFormHelper. Save copies the form values
 * back onto the same result object and calls onSave only when SetFormHelper reports success.
 * Cancel calls onCancel and closes the dialog. The time is held in timeSeconds, which the picker
 * updates and both the fill and save steps read.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

import app.db.model.ExerciseTarget;
import app.db.model.UserWeight;
import app.db.model.WodResult2;

import app.calc.SetFormHelper;

import app.time.DurationFormat;

public class WodResultsDialog {

	/**
	 * Callers receive either onSave, with the finished flag they passed in and the edited result,
	 * or onCancel. Neither is called when a save attempt fails.
	 */
	public interface ResultListener {
		public void onSave(boolean finished, WodResult2 result);
		public void onCancel();
	}

	private MaterialDialog dialog;
	private Unbinder unbinder;

	@BindView(R.id.tv_time_container) ViewGroup timeContainer;
	@BindView(R.id.tv_time) TextView timeTextView;
	@BindView(R.id.edt_rounds_wrapper) TextInputLayout roundsWrapper;
	@BindView(R.id.edt_reps_wrapper) TextInputLayout repsWrapper;
	@BindView(R.id.edt_weight_wrapper) TextInputLayout weightWrapper;
	@BindView(R.id.edt_notes) EditText notesEditText;
	@BindView(R.id.checkbox_is_rx) CheckBox isRxCheckbox;
	@BindView(R.id.checkbox_is_pr) CheckBox isPrCheckbox;


	private UserWeight wod;
	private WodResult2 result;
	private Context context;
	private ResultListener listener;
	/**
	 * This holds the chosen duration in whole seconds. A null value means no time is set, and the
	 * picker writes null when zero is chosen.
	 */
	private Integer timeSeconds = null;

	public WodResultsDialog(Context context, UserWeight wod, WodResult2 result, boolean finished, ResultListener listener) {
		this.context = context;
		this.wod = wod;
		this.result = result;
		this.listener = listener;

		// Outside touches cannot cancel this dialog and buttons do not auto-dismiss. The dialog
		// therefore closes only through Cancel or a successful Save, and each of those informs the
		// listener.
		this.dialog = new MaterialDialog.Builder(context)
			.autoDismiss(false)
			.title(R.string.title_activity_wod_results)
			.customView(R.layout.dialog_wod_results, false)
			.canceledOnTouchOutside(false)
			.positiveText(R.string.btn_save)
			.negativeText(R.string.btn_cancel)
			.onAny(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					// A failed Save leaves the dialog open, so the user can correct the form and
					// try again.
					if (which == DialogAction.POSITIVE) {
						saveResults(finished, result);
					}
					else {
						listener.onCancel();
						dialog.dismiss();
					}
				}
			})
			.dismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (unbinder != null) {
						unbinder.unbind();
					}
				}
			})
			.build();
	}

	private void populateForm() {
		SetFormHelper.bindSetFields(wod, result, timeSeconds, timeContainer, timeTextView, roundsWrapper, repsWrapper, weightWrapper, notesEditText, isRxCheckbox, isPrCheckbox);
	}

	/**
	 * The form values are written into the result object passed in, which is the same object the
	 * caller supplied, so the caller sees the changes in place.
	 */
	private void saveResults(boolean finished, WodResult2 result) {
		// Just get the values from the form onto the result
		Boolean success = SetFormHelper.saveSetInput(wod, result, timeSeconds, roundsWrapper, repsWrapper, weightWrapper, notesEditText, isRxCheckbox.isChecked(), isPrCheckbox.isChecked());

		if (success) {
			// No errors. Get rid of this thing.
			repsWrapper.setErrorEnabled(false);
			weightWrapper.setErrorEnabled(false);
			listener.onSave(finished, result);

			dialog.dismiss();
		}
	}

	/**
	 * The picker works in milliseconds while the field holds seconds, so 90 seconds opens the
	 * picker at 90000 ms, and an unset time opens it at 0.
	 */
	@OnClick(R.id.tv_time) void onTimeClick() {
		new TimeDurationPickerDialog(
			context,
			timeSeconds == null ? 0 : timeSeconds * 1000,
			new TimeDurationPickerDialog.DurationListener() {

				@Override
				public void onDurationSet(long durationMs) {
					// Integer division drops the fractional part, so 90500 ms stores 90 seconds.
					// The label, however, is formatted from the full millisecond value.
					timeSeconds = durationMs == 0 ? null : (int) (durationMs / 1000);
					timeTextView.setText(DurationFormat.format(durationMs));
				}
			}
		).show();
	}

	public void show() {
		if (dialog != null) {
			unbinder = ButterKnife.bind(this, dialog.getCustomView());

			// The starting time must be read before populateForm, because bindSetFields receives
			// timeSeconds. A result with no measure starts with no time.
			ExerciseTarget target = result.getMeasure();
			timeSeconds = target == null ? null : target.getTimeInSecs();
			populateForm();
			dialog.show();
		}
	}

}
