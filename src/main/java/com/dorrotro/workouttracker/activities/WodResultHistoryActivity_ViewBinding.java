/*
 * Binds a WodResultHistoryActivity to its layout. The constructor finds the list and graph frame
 * layouts and the toggle button in the given root view, stores them in the activity's fields, and
 * routes button clicks to onToggleGraphListClick. unbind reverses this by clearing the fields and
 * the click listener, and it works only once per binding.
 */
package com.dorrotro.workouttracker.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrotro.workouttracker.R;

public class WodResultHistoryActivity_ViewBinding implements Unbinder {
  private WodResultHistoryActivity target;

  /**
   * Kept so unbind can still reach the button and detach its listener after the activity's own
   * field has been nulled.
   */
  private View toggleGraphListView;

  @UiThread
  public WodResultHistoryActivity_ViewBinding(final WodResultHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.listFrameLayout = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'listFrameLayout'", FrameLayout.class);
    target.graphFrameLayout = Utils.findRequiredViewAsType(source, R.id.history_graph, "field 'graphFrameLayout'", FrameLayout.class);
    // Found as a plain View first because the same view serves both a field and a click method,
    // which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_toggle_graph_list, "field 'toggleGraphListFab' and method 'onToggleGraphListClick'");
    target.toggleGraphListFab = Utils.castView(view, R.id.btn_toggle_graph_list, "field 'toggleGraphListFab'", FloatingActionButton.class);
    toggleGraphListView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so a quick double tap gives one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleGraphListClick();
      }
    });
  }

  @Override
  public void unbind() {
    WodResultHistoryActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFrameLayout = null;
    target.graphFrameLayout = null;
    target.toggleGraphListFab = null;

    // Detaching the listener stops the button from calling back into the released activity.
    toggleGraphListView.setOnClickListener(null);
    toggleGraphListView = null;
  }
}
