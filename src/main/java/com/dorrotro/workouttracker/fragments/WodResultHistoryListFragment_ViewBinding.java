/*
 * Links WodResultHistoryListFragment's two view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.dorrotro.workouttracker.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class WodResultHistoryListFragment_ViewBinding implements Unbinder {
  private WodResultHistoryListFragment target;

  public WodResultHistoryListFragment_ViewBinding(WodResultHistoryListFragment target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent from the source view, so a layout lacking
    // pr_list or pr_list_empty fails here rather than later.
    target.personalRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.pr_list, "field 'personalRecordRecyclerView'", RecyclerView.class);
    target.personalRecordEmptyView = Utils.findRequiredView(source, R.id.pr_list_empty, "field 'personalRecordEmptyView'");
  }

  @Override
  public void unbind() {
    WodResultHistoryListFragment target = this.target;
    // A second unbind throws; the fragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the field null, the fragment's onEvent skips refreshList while no view exists.
    target.personalRecordRecyclerView = null;
    target.personalRecordEmptyView = null;
  }
}
