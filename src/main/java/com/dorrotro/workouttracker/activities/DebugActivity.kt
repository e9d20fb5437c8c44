/*
 * Screen of manual test buttons: onCreate inflates the view binding, injects the services and
 * wires each button to one private handler, and each handler runs one action such as enqueuing the
 * feed notification work, flipping the frequent feed preference, opening dialogs built on the
 * spot, logging the user's backup as JSON, starting the PR refresh or throwing a crash. The only
 * shared state is the binding plus the injected services, which must be set before any handler or
 * refreshFrequentFeedButton runs. The purchase button is the one round trip: it starts
 * PurchaseActivity with request code 99 and onActivityResult turns its result into a toast.
 */
package com.dorrotro.workouttracker.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.ActivityDebugBinding
import app.calc.WorkoutHelper
import app.db.model.Backup
import app.db.model.ResultCallback
import app.db.model.Wod
import app.dialogs.SplashAnimationDialog
import app.dialogs.WodUpsellDialog
import app.text.RichTextLoader
import app.util.AppUtils
import app.util.CollectionUtils
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.dialogs.BackupRestoreConfirmPossibleDataLossDialog
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService
import com.dorrotro.workouttracker.generatewod.GenerateWodActivity
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository
import javax.inject.Inject
import logging.Logger2
import prefs.SharedPrefHelper
import repository.BillingService
import repository.Connection
import repository.DataRefresher
import repository.DataStore
import serialization.ModelSerializer

class DebugActivity : BaseAlertActivity() {

    /**
     * Filled by the app component in onCreate; as lateinit, reading any of these fields before
     * that call throws.
     */
    @Inject lateinit var notificationService : BillingService
    @Inject lateinit var feedLoader : RichTextLoader
    @Inject lateinit var sharedPrefHelper : SharedPrefHelper
    @Inject lateinit var weightliftingPrConversionService : DataRefresher
    @Inject lateinit var wodGenerator : GenerateWodRepository
    @Inject lateinit var workoutService : DataStore
    @Inject lateinit var userService : Connection

    private lateinit var binding : ActivityDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before refreshFrequentFeedButton below, which reads
        // sharedPrefHelper; the click listeners only touch the services later, when a button is
        // pressed.
        WorkoutTrackerApplication.getAppComponent().injectDebugActivity(this)
        binding.triggerFeedNotificationButton.setOnClickListener(this::onFeedNotificationClick)
        binding.toggleFrequentFeedNotificationButton.setOnClickListener(this::onToggleFrequentFeedClick)
        binding.launchPurchaseOpenWods.setOnClickListener(this::onPurchaseWodsClick)
        binding.showBackupDatalossConfirmDialogButton.setOnClickListener(this::onBackupClick)
        binding.showRestoreDatalossConfirmDialogButton.setOnClickListener(this::onRestoreClick)
        binding.showPrSplashDialogButton.setOnClickListener(this::onResetClick)
        binding.dumpBackupJsonToLogButton.setOnClickListener(this::onLogUserClick)
        binding.convertWeightliftingPrsForUserButton.setOnClickListener(this::onTriggerPrSyncClick)
        binding.forceCrashButton.setOnClickListener(this::onCrashClick)
        binding.launchGenerateWodButton.setOnClickListener(this::onGenerateWodClick)
        binding.showGenerateWodUpsellDialog.setOnClickListener(this::onSendMeasuresClick)

        refreshFrequentFeedButton()
    }

    private fun startFeedNotificationService() {
        val intent = Intent(this@DebugActivity, FeedLoaderMostRecentEntryNotificationIntentService::class.java)
        FeedLoaderMostRecentEntryNotificationIntentService.enqueueWork(this@DebugActivity, intent)
    }

    /**
     * Shows the current preference in the button label, "ON" or "OFF", so it must run again after
     * every change to the preference.
     */
    private fun refreshFrequentFeedButton() {
        binding.toggleFrequentFeedNotificationButton.setText(
            getString(R.string.format_debug_button_toggle_frequent_feed_notification,
            if (sharedPrefHelper.isFrequentFeedNotificationEnabled) "ON" else "OFF"))
    }

    /**
     * Loads the session's config as a Backup, serializes it with ModelSerializer and writes the
     * JSON to the log; onComplete is called in both callbacks so the progress shown first is
     * always cleared.
     */
    private fun logUserResponse() {
        onProgress(R.string.progress_processing)
        workoutService.loadConfigAsync(userService.getSession(), object :
            ResultCallback<Backup> {
            override fun onResult(response: Backup) {
                onComplete()
                val json = ModelSerializer(Backup::class.java).serialize(response).toString()
                Logger2.log(json)
            }

            override fun onError(error: Throwable) {
                onComplete()
                AppUtils.showError(this@DebugActivity, error.message)
            }
        })
    }

    private fun onFeedNotificationClick(view : View) {
        startFeedNotificationService()
    }

    private fun onToggleFrequentFeedClick(view : View) {
        // Flips the stored flag, then refreshes the label and asks the notification service to
        // refresh, so both see the new value.
        sharedPrefHelper.isFrequentFeedNotificationEnabled = !sharedPrefHelper.isFrequentFeedNotificationEnabled
        refreshFrequentFeedButton()
        notificationService.refreshNotifications()
    }

    /**
     * Builds a Wod in memory (its movement is the first listed movement, or null when listAll
     * returns none), adds one exercise from group 58 and then one from group 19, and shows the
     * upsell dialog for it.
     */
    private fun onSendMeasuresClick(view : View) {
        val wod = Wod()
        val movements = workoutService.listAll()
        // The WOD takes its unit from this movement (getMovement().getQuantityUnit()).
        wod.movement = CollectionUtils.getOrNull(movements, 0)
        val strength = WorkoutHelper.createExercise(wod, workoutService.getGroupById(58))
        WorkoutHelper.addExercise(wod, strength)
        val metcon = WorkoutHelper.createExercise(wod, workoutService.getGroupById(19))
        WorkoutHelper.addExercise(wod, metcon)
        // The lambda only writes a log line when the dialog's action is touched.
        WodUpsellDialog(this, wod) { Logger2.log("sas: Learn more touched!") }.show()
    }

    private fun onPurchaseWodsClick(view : View) {
        val baseIntent = Intent(this@DebugActivity, PurchaseActivity::class.java)
        baseIntent.putExtras(PurchaseActivity.createArguments("open_wods_upgrade"))
        // Request code 99 must match the check in onActivityResult, or the purchase result falls
        // through to the superclass.
        startActivityForResult(baseIntent, 99)
    }

    private fun onBackupClick(view : View) {
        showBackupRestoreDialog(BackupRestoreConfirmPossibleDataLossDialog.Mode.BACKUP)
    }

    private fun onRestoreClick(view : View) {
        showBackupRestoreDialog(BackupRestoreConfirmPossibleDataLossDialog.Mode.RESTORE)
    }

    private fun onResetClick(view : View) {
        SplashAnimationDialog.createTrophy(this).show()
    }

    private fun onLogUserClick(view : View) {
        logUserResponse()
    }

    private fun onTriggerPrSyncClick(view : View) {
        weightliftingPrConversionService.refresh(true, false)
    }

    private fun onCrashClick(view : View) {
        // The exception is not caught, so it leaves the click handler on the main thread and ends
        // the app.
        throw RuntimeException("This is a test crash!")
    }

    private fun onGenerateWodClick(view : View) {
        val intent = Intent(this, GenerateWodActivity::class.java)
        startActivity(intent)
    }

    private fun showBackupRestoreDialog(mode: BackupRestoreConfirmPossibleDataLossDialog.Mode) {
        // Both the backup and the restore button come here; confirming only writes "confirmed!" to
        // the log.
        val dialog = BackupRestoreConfirmPossibleDataLossDialog(this, mode, 20, 1, object :
            BackupRestoreConfirmPossibleDataLossDialog.ConfirmCallback {
            override fun onConfirm() {
                Logger2.log("confirmed!")
            }
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 99) {
            // A cancelled result or missing data shows nothing; with no validated purchase and no
            // message extra the toast reads "No purchase: n/a".
            if (resultCode == Activity.RESULT_OK && data != null) {
                val successPurchase = data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)
                val details = data.getStringExtra(PurchaseActivity.messageKeyName())
                Toast.makeText(this, if (successPurchase) "Success" else "No purchase: ${details ?: "n/a"}", Toast.LENGTH_LONG).show()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
