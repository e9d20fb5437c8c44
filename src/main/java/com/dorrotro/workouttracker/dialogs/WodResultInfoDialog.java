/*
 * Shows a read-only dialog that summarizes one WodResult: name, change from before, score, Rx and
 * PR flags, and date. The constructor only builds the MaterialDialog. Each call to show binds the
 * annotated fields to the dialog's custom view, fills them from the result, and then displays the
 * dialog. Dismissing the dialog unbinds those fields again, so the views are valid only between
 * show and dismiss.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;

import app.db.model.WodResult;

/**
 * Shows a read-only summary of a WOD result
 */
public class WodResultInfoDialog {

	private MaterialDialog dialog;
	private Unbinder unbinder;

	@BindView(R.id.tv_name) TextView nameTextView;
	@BindView(R.id.tv_result_delta) TextView resultDeltaTextView;
	@BindView(R.id.tv_score) TextView scoreTextView;
	@BindView(R.id.tv_is_pr) TextView isPrTextView;
	@BindView(R.id.tv_is_rx) TextView isRxTextView;
	@BindView(R.id.tv_date) TextView dateTextView;

	private WodResult result;
	private Context context;

	public WodResultInfoDialog(Context context, WodResult result) {
		this.context = context;
		this.result = result;

		// Because autoDismiss is off, pressing the button does not close the dialog by itself, so
		// the onAny callback must call dismiss. A touch outside the dialog also closes it.
		dialog = new MaterialDialog.Builder(context)
			.autoDismiss(false)
			.customView(R.layout.dialog_wod_result_info, false)
			.canceledOnTouchOutside(true)
			.positiveText(R.string.btn_ok)
			.onAny(new MaterialDialog.SingleButtonCallback() {
				@Override
				public void onClick(MaterialDialog dialog, DialogAction which) {
					dialog.dismiss();
				}
			})
			.dismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The unbinder is null if the dialog is dismissed before show ever bound the
					// views, so the null check avoids a call on nothing.
					if (unbinder != null) {
						unbinder.unbind();
					}
				}
			})
			.build();
	}

	/**
	 * Name, delta and PR views are null-checked because their bindings are optional and may be
	 * absent from the layout. Score, Rx and date are bound as required, so they are used directly.
	 */
	private void populateViews() {
		String name = result.getName();
		if (nameTextView != null) {
			nameTextView.setText(name);
		}

		if (resultDeltaTextView != null) {
			// The resource id is chosen first and then resolved to an actual color int. For
			// example, an improving result gets positiveColor, and any other result gets
			// negativeColor.
			int color = result.isImprovement() ? R.color.positiveColor : R.color.negativeColor;
			color = ContextCompat.getColor(context, color);
			resultDeltaTextView.setTextColor(color);
			resultDeltaTextView.setText(result.getDeltaText());
		}

		scoreTextView.setText(result.getScore());
		isRxTextView.setVisibility(result.isRx() ? View.VISIBLE : View.GONE);
		if (isPrTextView != null) {
			isPrTextView.setVisibility(result.isPr() ? View.VISIBLE : View.GONE);
		}
		dateTextView.setText(result.getDateText());
	}

	public void show() {
		if (dialog != null) {
			// Binding happens on each show rather than once in the constructor, because the
			// dismiss listener unbinds the fields. A later show therefore has to rebind before
			// populateViews can touch them.
			unbinder = ButterKnife.bind(this, dialog.getCustomView());
			populateViews();
			dialog.show();
		}
	}

}
