/*
 * Binds a WodResultAdapter row holder to its views. Score, Rx and date views are required, and
 * lookup fails if any is missing; name, result delta, type chip and PR views are optional and
 * become null when the row layout lacks them, so one holder fits several layouts. unbind nulls
 * every field and drops the holder, and a second call throws IllegalStateException.
 */
package com.dorrotro.workouttracker.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.dorrotro.workouttracker.R;

public class WodResultAdapter$WodResultViewHolder_ViewBinding implements Unbinder {
  private WodResultAdapter.WodResultViewHolder target;

  @UiThread
  public WodResultAdapter$WodResultViewHolder_ViewBinding(
      WodResultAdapter.WodResultViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null instead of failing when the layout has no view
    // with this id.
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.resultDeltaTextView = Utils.findOptionalViewAsType(source, R.id.tv_result_delta, "field 'resultDeltaTextView'", TextView.class);
    target.wodDefTypeChipView = Utils.findOptionalViewAsType(source, R.id.chp_wod_def_type, "field 'wodDefTypeChipView'", Chip.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTextView'", TextView.class);
    target.isPrTextView = Utils.findOptionalViewAsType(source, R.id.tv_is_pr, "field 'isPrTextView'", TextView.class);
    target.isRxTextView = Utils.findRequiredViewAsType(source, R.id.tv_is_rx, "field 'isRxTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WodResultAdapter.WodResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.resultDeltaTextView = null;
    target.wodDefTypeChipView = null;
    target.scoreTextView = null;
    target.isPrTextView = null;
    target.isRxTextView = null;
    target.dateTextView = null;
  }
}
