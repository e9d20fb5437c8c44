/*
 * A screen where a signed-in user backs up their workout data to a backup service and restores it
 * from there, with both actions gated by an in-app purchase. On start it checks the session, and
 * for non-guest users it opens the billing connection. The billing refresh event loads the last
 * backup's metadata, which sets the labels and enables the restore button. A button click confirms
 * through dialogs, loads the local data asynchronously, may warn when the workout count would
 * shrink, and then hands off to the backup controller. Results come back as event-bus events that
 * are handled on the main thread, where onComplete clears the progress that onProgress showed.
 */
package com.dorrotro.workouttracker.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.MainActivity;
import com.dorrotro.workouttracker.dialogs.BackupRestoreConfirmPossibleDataLossDialog;

import java.util.TimeZone;

import javax.inject.Inject;

import backup.BackupController;
import billing.InAppBilling;
import events.EventBus;
import events.EventBusListener;
import org.greenrobot.eventbus.Subscribe;
import logging.Logger2;
import app.db.model.Backup;
import app.db.model.ResultCallback;
import app.db.model.User;
import app.db.model.WorkoutProvider;
import repository.Connection;
import repository.DataRefresher;
import repository.DataStore;
import app.util.AppUtils;
import app.util.DateUtil;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment subscribes to backup, restore and billing events on the injected bus, and its
 * registration spans from onCreateView to onDestroyView.
 */
public class BackupRestoreFragment extends AlertFragment implements EventBusListener {
    @BindView(R.id.btn_backup)
    Button backupButton;
    @BindView(R.id.btn_restore)
    Button restoreButton;
    @BindView(R.id.tv_last_backup)
    TextView lastBackupTextView;
    @BindView(R.id.tv_last_backup_workout_count)
    TextView lastBackupWorkoutCountTextView;
    @Inject
    Connection userSession;
    @Inject
    DataStore backupStore;
    @Inject
    DataRefresher dataRefresher;
    @Inject
    EventBus eventBus;
    @Inject
    BackupController backupController;
    @Inject
    InAppBilling purchaseController;
    /**
     * Holds the session user read in onStart; while it is null, loadBackupMeta only logs and loads
     * nothing.
     */
    private User currentUser;
    private Unbinder unbinder;
    /**
     * Holds the metadata of the most recent backup and stays null until getBackupMeta succeeds;
     * its workout count is the reference for hasBackup and for both data-loss checks.
     */
    Backup lastBackupMeta;

    public BackupRestoreFragment() {
    }

    /**
     * Shows a loading indicator and connects billing; the PurchaseRefreshEvent handler below
     * continues by loading the backup metadata.
     */
    private void refreshPurchases() {
        onProgress(R.string.progress_loading);
        purchaseController.connect();
    }

    /**
     * Loads the current local data as a Backup and uploads it; the BackupCompleteEvent and
     * BackupFailedEvent handlers deal with the outcome.
     */
    private void startBackup() {
        final User user = userSession.getSession();

        onProgress(R.string.progress_processing);
        backupStore.loadConfigAsync(user, new ResultCallback<Backup>() {
            @Override
            public void onResult(final Backup backup) {
                // Ask first when the new backup holds fewer workouts than the last one
                if (lastBackupMeta != null && backup.getWorkouts().size() < lastBackupMeta.getWorkouts().size()) {
                    // Progress is cleared before the dialog appears; if the user never confirms,
                    // no backup runs and no progress is shown. For example, a last backup of 10
                    // workouts and local data of 7 opens the dialog with (10, 7), while a null
                    // lastBackupMeta skips the check entirely.
                    onComplete();
                    showDataLossDialog(BackupRestoreConfirmPossibleDataLossDialog.Mode.BACKUP, lastBackupMeta.getWorkouts().size(), backup.getWorkouts().size(), new Runnable() {
                        @Override
                        public void run() {
                            onProgress(R.string.progress_backing_up);
                            backupController.backup(backup);
                        }
                    });
                } else {
                    onProgress(R.string.progress_backing_up);
                    backupController.backup(backup);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A load failure ends the flow here with the error message, and nothing is
                // uploaded.
                onComplete();
                AppUtils.showError(getContext(), e.getMessage());
            }
        });
    }

    /**
     * Loads the local data only to compare counts; the restore itself is requested by user, and
     * its result arrives through the RestoreCompleteEvent handler.
     */
    private void startRestore() {
        final User user = userSession.getSession();

        onProgress(R.string.progress_processing);
        backupStore.loadConfigAsync(user, new ResultCallback<Backup>() {
            @Override
            public void onResult(Backup backup) {
                // Ask first when the local data holds more workouts than the last backup
                if (lastBackupMeta != null && backup.getWorkouts().size() > lastBackupMeta.getWorkouts().size()) {
                    // For example, 12 local workouts and 9 in the backup opens the dialog with
                    // (12, 9); equal counts restore without asking.
                    onComplete();
                    showDataLossDialog(BackupRestoreConfirmPossibleDataLossDialog.Mode.RESTORE, backup.getWorkouts().size(), lastBackupMeta.getWorkouts().size(), new Runnable() {
                        @Override
                        public void run() {
                            onProgress(R.string.progress_restoring);
                            backupController.restore(user);
                        }
                    });
                } else {
                    onProgress(R.string.progress_restoring);
                    backupController.restore(user);
                }
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
                AppUtils.showError(getContext(), e.getMessage());
            }
        });
    }

    /**
     * Metadata holding zero workouts counts as no backup, so restore stays disabled and the
     * overwrite confirmation is skipped.
     */
    private boolean hasBackup() {
        return lastBackupMeta != null && lastBackupMeta.getWorkouts().size() > 0;
    }

    /**
     * Views and dialogs must be touched on the main thread, so work coming from another thread is
     * posted to the main looper; on the main thread it runs synchronously, before this method
     * returns.
     */
    private void runOnMainThread(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }

    }

    private void loadBackupMeta() {
        if (currentUser != null) {
            Logger2.debug("get backup meta...");
            onProgress(R.string.progress_loading);
            // The isVisible checks drop results that arrive after the fragment is hidden or its
            // views are unbound. On error the previous lastBackupMeta is kept and the labels are
            // redrawn from it.
            this.backupController.getBackupMeta(currentUser, new ResultCallback<Backup>() {
                public void onResult(Backup result) {
                    if (BackupRestoreFragment.this.isVisible()) {
                        BackupRestoreFragment.this.onComplete();
                        BackupRestoreFragment.this.lastBackupMeta = result;
                        BackupRestoreFragment.this.updateBackupInfo();
                    }

                }

                public void onError(Throwable error) {
                    if (BackupRestoreFragment.this.isVisible()) {
                        BackupRestoreFragment.this.onComplete();
                        BackupRestoreFragment.this.updateBackupInfo();
                    }

                }
            });
        } else {
            Logger2.debug("No current user!");
        }

    }

    /**
     * Looper.myLooper returns null on a thread without a looper, which makes this false there.
     */
    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * getActivity is null once the fragment is detached, and finishing an activity that is already
     * destroyed or finishing is skipped.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * currentCount is the amount that would be replaced and newCount the amount that would remain:
     * backup passes (last backup, local) and restore passes (local, last backup). The runnable
     * runs only when the user confirms.
     */
    final void showDataLossDialog(BackupRestoreConfirmPossibleDataLossDialog.Mode mode, int currentCount, int newCount, final Runnable onConfirmed) {
        (new BackupRestoreConfirmPossibleDataLossDialog(getContext(),
                mode,
                currentCount,
                newCount,
                new BackupRestoreConfirmPossibleDataLossDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        onConfirmed.run();
                    }
                }))
                .show();
    }

    private void showUpgradeDialog() {
        // The product details pair supplies the dialog title as first and the body as second.
        // Purchasing starts the flow for "backups_upgrade" with the host activity, and cancelling
        // closes that activity.
        purchaseController.getProductDetails("backups_upgrade", new ResultCallback<Pair<String, String>>() {
            @Override
            public void onResult(final Pair<String, String> f) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // requireContext throws if the fragment has detached by the time the
                        // posted runnable runs.
                        IconicsDrawable icon = (new IconicsDrawable(requireContext())).icon(GoogleMaterial.Icon.gmd_lock).sizeDp(24);
                        (new MaterialDialog.Builder(requireContext()))
                                .icon(icon)
                                .title((CharSequence) f.first)
                                .content((CharSequence) f.second)
                                .positiveText(R.string.btn_purchase)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog f, DialogAction b) {
                                        purchaseController.purchase(getActivity(), "backups_upgrade", null);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog f, DialogAction b) {
                                        BackupRestoreFragment.this.finishActivity();
                                    }
                                }).show();
                    }
                });
            }

            @Override
            public void onError(Throwable f) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error branch tolerates a detached fragment by checking for a null
                        // context, and then shows nothing.
                        Context context = BackupRestoreFragment.this.getContext();
                        if (context != null) {
                            String title = String.format("Failed to show upgrade dialog error getting product meta: %s", f.getMessage());
                            AppUtils.showError(context, title);
                        }

                    }
                });
            }
        });
    }

    /**
     * Both branches enable the backup button, but only an existing non-empty backup enables
     * restore. The count uses a plural suffix: 1 gives "(1 workout)" and 3 gives "(3 workouts)".
     */
    private void updateBackupInfo() {
        if (hasBackup()) {
            // The timestamp is rendered in the device's default time zone as weekday, month name,
            // day, year and a 12-hour time.
            String timeZone = DateUtil.formatCalendar(lastBackupMeta.getLastBackupDatetime(), "EEEE, MMMM d, yyyy' at 'h:mma" , TimeZone.getDefault().getID());
            String title = String.format("Last backup: %s", timeZone);
            lastBackupTextView.setText(title);
            lastBackupWorkoutCountTextView.setVisibility(View.VISIBLE);
            lastBackupWorkoutCountTextView.setText(String.format("(%d workout%s)", lastBackupMeta.getWorkouts().size(), lastBackupMeta.getWorkouts().size() == 1 ? "" : "s"));
            restoreButton.setEnabled(true);
        } else {
            lastBackupTextView.setText("Never backed up");
            lastBackupWorkoutCountTextView.setVisibility(View.GONE);
            restoreButton.setEnabled(false);
        }

        backupButton.setEnabled(true);
    }

    /**
     * The host activity forwards activity results here, and the billing controller's answer is
     * returned unchanged.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return purchaseController.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_backup)
    void onBackupButtonClicked() {
        // An existing non-empty backup gets an overwrite confirmation, while a first backup starts
        // at once; the data-loss dialog in startBackup can follow as a second prompt.
        if (hasBackup()) {
            (new MaterialDialog.Builder(getContext())).content(getString(R.string.confirm_backup_overwrite)).positiveText(R.string.overwrite_backup).negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                public void onClick(MaterialDialog f, DialogAction b) {
                    startBackup();
                }
            }).show();
        } else {
            this.startBackup();
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_backups, viewGroup, false);
        // Views are bound first, then dependencies are injected, then the fragment registers with
        // the bus. Registration must follow injection because eventBus is an injected field.
        unbinder = ButterKnife.bind(this, view);
        WorkoutTrackerApplication.getAppComponent().injectBackupRestoreFragment(this);
        eventBus.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops the handlers that touch views before unbind nulls
        // the view fields.
        eventBus.unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupController.BackupCompleteEvent event) {
        // On success, dismissing the alert closes the host activity.
        onComplete();
        AppUtils.showSuccess(getContext(), R.string.alert_message_backup_complete, new Runnable() {
            @Override
            public void run() {
                BackupRestoreFragment.this.finishActivity();
            }
        });
    }

    @OnClick(R.id.btn_restore)
    void onRestoreButtonClicked() {
        (new MaterialDialog.Builder(getContext())).content(getString(R.string.confirm_restore_overwrite)).positiveText(R.string.restore_overwrite)
                .negativeText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    public void onClick(MaterialDialog f, DialogAction b) {
                        BackupRestoreFragment.this.startRestore();
                    }
                }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The session is read on every start. A missing or guest user gets a sign-in prompt
        // instead of the billing connection, so no metadata is loaded.
        currentUser = userSession.getSession();
        if (currentUser != null && !userSession.isGuest(currentUser)) {
            refreshPurchases();
        } else {
            new MaterialDialog.Builder(getContext()).title(R.string.dialog_title_signin_required)
                    .content(getString(R.string.dialog_message_backups_signin_required))
                    .positiveText(R.string.button_signin)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        public void onClick(MaterialDialog f, DialogAction b) {
                            f.dismiss();
                            // Sign-in goes through MainActivity with extras built by its own
                            // helper.
                            Intent i = new Intent(getContext(), MainActivity.class);
                            i.putExtras(MainActivity.buildExtras(false, true, null, null));
                            startActivity(i);
                        }
                    }).show();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the billing connection opened by refreshPurchases in onStart.
        purchaseController.disconnect();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(BackupController.BackupFailedEvent event) {
        onComplete();
        AppUtils.showError(getContext(), event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupController.RestoreCompleteEvent event) {
        onComplete();
        User user = userSession.getSession();
        // The restored data is applied to local storage before the refresh so the refresh reads
        // it; the WorkoutProviderDefault event is posted afterwards.
        backupStore.applyConfig(user, event.data);
        dataRefresher.refresh(true, true);
        eventBus.post(new WorkoutProvider.WorkoutProviderDefault());
        AppUtils.showSuccess(getContext(), R.string.alert_message_restore_complete, new Runnable() {
            @Override
            public void run() {
                BackupRestoreFragment.this.finishActivity();
            }
        });
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(InAppBilling.PurchaseRefreshEvent event) {
        // A billing refresh is what triggers the first metadata load after onStart.
        loadBackupMeta();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(InAppBilling.PurchaseUpgradeEvent event) {
        // Owning "backups_upgrade" loads the metadata. Not owning it, a null answer, or a check
        // error all lead to the upgrade dialog. The callback may run off the main thread, so the
        // UI work goes through runOnMainThread.
        purchaseController.checkPurchased("backups_upgrade", new ResultCallback<Boolean>() {
            public void onResult(final Boolean f) {
                BackupRestoreFragment.this.runOnMainThread(new Runnable() {
                    public void run() {
                        BackupRestoreFragment.this.onComplete();
                        // A null Boolean is treated as not purchased rather than unboxed.
                        if (f != null && f) {
                            BackupRestoreFragment.this.loadBackupMeta();
                        } else {
                            BackupRestoreFragment.this.showUpgradeDialog();
                        }

                    }
                });
            }

            public void onError(Throwable e) {
                BackupRestoreFragment.this.runOnMainThread(new Runnable() {
                    public void run() {
                        BackupRestoreFragment.this.onComplete();
                        BackupRestoreFragment.this.showUpgradeDialog();
                    }
                });
            }
        });
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(InAppBilling.PurchaseResultEvent event) {
        onComplete();
        // Codes 3 and 4 show fixed messages, and any other code shows event.message as an error;
        // on all three paths the host activity closes when the alert's callback runs.
        switch(event.code) {
            case 3:
                AppUtils.showAlert(getContext(), null, getString(R.string.purchase_cancelled), new Runnable() {
                    @Override
                    public void run() {
                        BackupRestoreFragment.this.finishActivity();
                    }
                });
                return;
            case 4:
                AppUtils.showAlert(getContext(), null, getString(R.string.purchase_invalid), new Runnable() {
                    @Override
                    public void run() {
                        BackupRestoreFragment.this.finishActivity();
                    }
                });
                return;
            default:
                AppUtils.showErrorWithCallback(getContext(), event.message, new Runnable() {
                    @Override
                    public void run() {
                        BackupRestoreFragment.this.finishActivity();
                    }
                });
        }
    }
}
