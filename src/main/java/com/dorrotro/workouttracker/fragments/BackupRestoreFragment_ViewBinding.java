/*
 * Wires the fragment's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, assigns it to the fragment and attaches debouncing click
 * listeners that call the fragment's handler methods. unbind reverses all of this and may run only
 * once.
 */
package com.dorrotro.workouttracker.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import com.dorrotro.workouttracker.R;

public class BackupRestoreFragment_ViewBinding implements Unbinder {
  private BackupRestoreFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners after the fragment fields
   * are nulled.
   */
  private View backupButtonView;

  private View restoreButtonView;

  public BackupRestoreFragment_ViewBinding(final BackupRestoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, with the quoted description, when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_backup, "field 'backupButton' and method 'onBackupButtonClicked'");
    target.backupButton = Utils.castView(view, R.id.btn_backup, "field 'backupButton'", Button.class);
    backupButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackupButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore, "field 'restoreButton' and method 'onRestoreButtonClicked'");
    target.restoreButton = Utils.castView(view, R.id.btn_restore, "field 'restoreButton'", Button.class);
    restoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestoreButtonClicked();
      }
    });
    target.lastBackupTextView = Utils.findRequiredViewAsType(source, R.id.tv_last_backup, "field 'lastBackupTextView'", TextView.class);
    target.lastBackupWorkoutCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_last_backup_workout_count, "field 'lastBackupWorkoutCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BackupRestoreFragment target = this.target;
    // A second unbind throws, and clearing target first makes any later call fail this way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backupButton = null;
    target.restoreButton = null;
    target.lastBackupTextView = null;
    target.lastBackupWorkoutCountTextView = null;

    backupButtonView.setOnClickListener(null);
    backupButtonView = null;
    restoreButtonView.setOnClickListener(null);
    restoreButtonView = null;
  }
}
