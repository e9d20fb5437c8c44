/*
 * Lets a signed-in user list, add and delete custom exercises and custom workout definitions,
 * shown under two tabs, and start a workout from a saved definition. onCreate injects the
 * services, reads the session user and picks the starting tab from the launch extra or the saved
 * preference. It then runs loadAllData, which loads definitions and then exercises, and each load
 * ends in setupRecyclerViews rebuilding both lists. Each add goes through PurchaseActivity first,
 * and onActivityResult routes the answer by request code to the add dialog, the WOD editor or the
 * workout editor. A tab passed through buildExtras opens the matching create flow once, and after
 * a save the screen finishes instead of reloading.
 */
package com.dorrotro.workouttracker.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CustomExerciseAdapter
import app.adapter.WodDefAdapter
import app.calc.ExerciseMapper
import app.calc.WorkoutHelper
import app.calc.WorkoutLogUtils
import app.db.model.Exercise
import app.db.model.ResultCallback
import app.db.model.User
import app.db.model.Wod
import app.db.model.WodChoice
import app.db.model.WodDef
import app.db.model.getDisplayName
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog
import extensions.hide
import extensions.selectTabAt
import extensions.show
import logging.Logger2
import prefs.SharedPrefHelper
import repository.AnalyticsService
import repository.Connection
import repository.DataStore

class CustomizeActivity : BaseAlertActivity() {

    /**
     * Injected at the injection call in onCreate, so these must not be read before it runs.
     */
    lateinit var userService: Connection
    lateinit var workoutService: DataStore
    lateinit var analyticsService: AnalyticsService
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Tab index from the launch extra, or null when the extra is absent; while non-null,
     * finishOrReload closes the screen instead of reloading it.
     */
    private var requestedTab: Int? = null
    /**
     * onStart runs again after every dialog or child activity returns, so this flag keeps the
     * requested create flow from reopening.
     */
    private var createFlowStarted = false
    /**
     * Holds the definition picked through "add workout" while PurchaseActivity runs; the
     * requestPurchaseWorkout branch consumes it.
     */
    private var pendingWod: WodDef? = null
    private var tabType: TabType = TabType.EXERCISE
    /**
     * Session user set in onCreate; its rowId keys the saved tab preference and scopes every load
     * and save.
     */
    lateinit var currentUser: User
    /**
     * Distinct codes that onActivityResult uses to tell the flows apart.
     */
    private val requestAddWod = 91
    private val requestPurchaseExercise = 92
    private val requestPurchaseWodDef = 93
    private val requestPurchaseWorkout = 94
    private val requestSignIn = 95

    /**
     * Lazy lookups resolve on first use, so they are only valid after setContentView.
     */
    private val customizeTypeTabLayout: TabLayout by lazy { findViewById<TabLayout>(R.id.customizeTypeTabLayout) }
    private val addExercise: View by lazy { findViewById<View>(R.id.addExercise) }
    private val addWod: View by lazy { findViewById<View>(R.id.addWod) }
    private val exercisesContainerLayout: View by lazy { findViewById<View>(R.id.exercisesContainerLayout) }
    private val exercises_noCustomMessage: View by lazy { findViewById<View>(R.id.exercises_noCustomMessage) }
    private val exercises_recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.exercises_recyclerView) }
    private val wodsContainerLayout: View by lazy { findViewById<View>(R.id.wodsContainerLayout) }
    private val wods_no_custom_message: View by lazy { findViewById<View>(R.id.wods_no_custom_message) }
    private val custom_wods_recyclerview: RecyclerView by lazy { findViewById<RecyclerView>(R.id.custom_wods_recyclerview) }

    /**
     * Replaced by the load callbacks; adapters receive these lists when built, so
     * setupRecyclerViews must rerun after each load for a change to show.
     */
    var exercises: List<Exercise> = emptyList()
    var wodDefs: List<WodDef> = emptyList()

    /**
     * Ordinals double as tab positions (0 and 1) and as the values stored in preferences and in
     * the launch extra.
     */
    enum class TabType {
        EXERCISE,
        WOD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customize)
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        }
        title = getString(R.string.title_activity_customize)
        WorkoutTrackerApplication.getAppComponent().injectCustomizeActivity(this)
        // Needs userService, which exists only after the injection call above.
        currentUser = userService.session

        // Tabs are added in ordinal order so that position 0 is EXERCISE and 1 is WOD.
        customizeTypeTabLayout.run {
            this.addTab(customizeTypeTabLayout.newTab().setText("EXERCISES"))
            this.addTab(customizeTypeTabLayout.newTab().setText("WODS"))
            this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Every selection saves the tab for this user and rebuilds both lists, which also
                // switches the visible container.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        when (it.position) {
                            0 -> tabType = TabType.EXERCISE
                            1 -> tabType = TabType.WOD
                        }
                        sharedPrefHelper.setCustomizeTab(currentUser.rowId, it.position)
                        setupRecyclerViews()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        addExercise.setOnClickListener { onAddExerciseClick(it) }
        addWod.setOnClickListener { onAddWodClick(it) }

        requestedTab = readRequestedTab(intent.extras, EXTRA_START_CREATE_FOR_TAB)
        // A launch extra wins over the saved tab: with extra 1 the WOD tab opens and 1 is also
        // written back as the saved preference.
        val tabIndex = requestedTab ?: sharedPrefHelper.getCustomizeTab(currentUser.rowId)

        // Only 0 and 1 change tabType; any other index keeps the EXERCISE default.
        if (tabIndex in 0 until TabType.values().size) {
            tabType = TabType.values()[tabIndex]
        }
        sharedPrefHelper.setCustomizeTab(currentUser.rowId, tabIndex)
        customizeTypeTabLayout.selectTabAt(tabIndex)

        // Shows progress, then loads definitions followed by exercises.
        loadAllData()
    }

    override fun onStart() {
        super.onStart()

        // Guests never reach the lists: accepting sign-in finishes this screen when the sign-in
        // result comes back, and declining finishes it at once.
        if (userService.isGuest(this.currentUser)) {
            analyticsService.logEvent("wt_customize", "signin_prompt")
            AuthenticationActivity.showSignInDialog(this, { launchSignIn() }, { this@CustomizeActivity.cancelSignIn() })
        } else {
            // The requested create flow starts once; requestedTab stays set so that
            // finishOrReload ends the activity after a save.
            if (!createFlowStarted) requestedTab?.let { requested ->
                createFlowStarted = true
                // An index other than the two ordinals starts no flow, though the flag is still
                // set.
                when (requested) {
                    TabType.EXERCISE.ordinal -> showAddCustomExerciseDialog()
                    TabType.WOD.ordinal -> startWodEditor(null)
                }
            }
        }
    }

    /**
     * Requests with other codes fall straight through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == requestPurchaseExercise -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The purchase flag defaults to false when the extra is missing, which shows
                    // the upsell instead of the dialog.
                    when (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                        false -> {
                            // show the upsell prompt
                            PurchaseActivity.showCustomExercisesUpgrade(this)
                        }
                        true -> {
                            showAddCustomExerciseDialog()
                        }
                    }
                }
            }

            requestCode == requestPurchaseWodDef -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    when (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                        false -> PurchaseActivity.showCustomWodDefsUpgrade(this)
                        true -> startWodEditor(null)
                    }
                }
            }

            // Makes a new workout the current one, loads the definition's details before mapping
            // it so the mapped exercise carries them, then opens the workout editor.
            requestCode == requestPurchaseWorkout -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    when (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                        false -> PurchaseActivity.showCustomWodDefsUpgrade(this)
                        true -> {
                            pendingWod?.let { wodDef ->
                                val wt = workoutService.createWorkout(currentUser.rowId)
                                workoutService.setCurrentWorkout(wt)
                                workoutService.loadWodDefDetails(wodDef)

                                val exercise = ExerciseMapper.toModel(wodDef)
                                WorkoutLogUtils.addExerciseToWorkout(wt, exercise)

                                val intent = Intent(this, WorkoutAddOrEditActivity::class.java)
                                startActivity(intent)
                            }
                            // Cleared after a validated purchase whether or not a definition was
                            // pending.
                            pendingWod = null
                        }
                    }
                }
            }

            // The screen finishes whether sign-in succeeded or not; only success is logged.
            requestCode == requestSignIn -> {
                if (resultCode == Activity.RESULT_OK) {
                    analyticsService.logEvent("wt_customize", "signin_success")
                }
                finish()
            }

            // The editor works on the WodChoice that startWodEditor stored, so the saved Wod is
            // read back from workoutService; a null save result counts as failure.
            requestCode == requestAddWod -> {
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
                } else {
                    workoutService.currentWodChoice.wod.run {
                        Logger2.debug(WorkoutHelper.getDisplayName(this))
                        if (workoutService.saveWodAsCustomWodDef(currentUser, this) != null) {
                            Toast.makeText(this@CustomizeActivity, R.string.toast_save_custom_wod, Toast.LENGTH_LONG).show()
                        } else {
                            this@CustomizeActivity.showErrorResource(R.string.message_error_failed_save_custom_wod)
                        }
                    }
                }
                // Runs for both cancel and save, so a requested create flow always ends the
                // screen.
                finishOrReload()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null insert result counts as failure; either way the screen finishes or reloads, and
     * cancelling does neither.
     */
    private fun showAddCustomExerciseDialog() {
        CustomExerciseAddDialog(this, object : CustomExerciseAddDialog.CustomExerciseListener {
            override fun onCancel() {}

            override fun onSave(exercise: Exercise) {
                if (workoutService.insertCustomExercise(currentUser, exercise) != null) {
                    Toast.makeText(this@CustomizeActivity, R.string.toast_save_custom_exercise, Toast.LENGTH_LONG).show()
                } else {
                    this@CustomizeActivity.showErrorResource(R.string.message_error_failed_save_custom_exercise)
                }
                finishOrReload()
            }
        }).showDialog()
    }

    /**
     * INVISIBLE rather than GONE keeps the layout stable; an empty list shows the no-custom
     * message in place of the list.
     */
    private fun updateTabVisibility() {
        when (tabType) {
            TabType.EXERCISE -> {
                // For example, zero exercises shows the message and hides the list.
                exercises_noCustomMessage.visibility = if (exercises.size > 0) View.INVISIBLE else View.VISIBLE
                exercises_recyclerView.visibility = if (exercises.size > 0) View.VISIBLE else View.INVISIBLE
                customizeTypeTabLayout.selectTabAt(0)
                exercisesContainerLayout.show()
                wodsContainerLayout.hide()
            }

            TabType.WOD -> {
                wods_no_custom_message.visibility = if (wodDefs.size > 0) View.INVISIBLE else View.VISIBLE
                custom_wods_recyclerview.visibility = if (wodDefs.size > 0) View.VISIBLE else View.INVISIBLE
                customizeTypeTabLayout.selectTabAt(1)
                exercisesContainerLayout.hide()
                wodsContainerLayout.show()
            }
        }
    }


    /**
     * Builds fresh adapters over the current lists every call; deletions confirm in a dialog, then
     * write through workoutService and reload everything.
     */
    private fun setupRecyclerViews() {
        exercises_recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = CustomExerciseAdapter(this, this.exercises, object : CustomExerciseAdapter.OnExerciseClickListener {
            override fun onExerciseSelected(exercise: Exercise) {
                MaterialDialog.Builder(this@CustomizeActivity)
                        .content(getString(R.string.format_delete_custom_exercise, exercise.exerciseName))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .onPositive { _, _ ->
                            workoutService.markExerciseDeleted(exercise)
                            loadAllData()
                        }
                        .show()
            }
        })
        exercises_recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        custom_wods_recyclerview.layoutManager = LinearLayoutManager(this)
        val wodAdapter = WodDefAdapter(R.layout.row_custom_wod_def, this, this.wodDefs, object : WodDefAdapter.WodDefListener {
            override fun onWodDefClicked(wodDef: WodDef) {
                startWodEditor(wodDef)
            }

            override fun onWodDefDeleteClicked(wodDef: WodDef) {
                MaterialDialog.Builder(this@CustomizeActivity)
                        .content(getString(R.string.format_delete_custom_wod_def, wodDef.getDisplayName()))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .onPositive { _, _ ->
                            workoutService.removeItemAll(wodDef)
                            loadAllData()
                        }
                        .show()
            }

            // Adding a workout also passes through the purchase check; the definition waits in
            // pendingWod until the result arrives.
            override fun onAddWorkoutClicked(wodDef: WodDef) {
                pendingWod = wodDef
                startWodDefsPurchaseForResult(requestPurchaseWorkout)
            }
        })
        custom_wods_recyclerview.adapter = wodAdapter
        wodAdapter?.notifyDataSetChanged()

        updateTabVisibility()
    }

    /**
     * Returns null when the bundle or key is missing or the stored value is -1, which serves as
     * the absent value; a stored 1 returns 1.
     */
    private fun readRequestedTab(bundle: Bundle?, key: String): Int? {
        var requested: Int? = null
        if (bundle != null && bundle.containsKey(key)) {
            val temp = bundle.getInt(key, -1)
            if (temp != -1) {
                requested = temp
            }
        }
        return requested
    }

    /**
     * The "custom_exercises_upgrade" argument and requestPurchaseExercise lead to the exercise
     * dialog once validated.
     */
    private fun launchExercisePurchase() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtras(PurchaseActivity.createArguments("custom_exercises_upgrade"))
        startActivityForResult(intent, requestPurchaseExercise)
    }

    /**
     * Shared by "add WOD" and "add workout"; the request code alone decides what happens after
     * validation.
     */
    private fun startWodDefsPurchaseForResult(requestCode: Int) {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtras(PurchaseActivity.createArguments("custom_wod_defs_upgrade"))
        startActivityForResult(intent, requestCode)
    }

    /**
     * An existing definition gets its details loaded and is turned into a Wod; a null definition
     * starts from a new Wod. The editor reports back under requestAddWod.
     */
    private fun startWodEditor(wodDef: WodDef?) {
        val wod: Wod
        if (wodDef != null) {
            workoutService.loadWodDefDetails(wodDef)
            wod = ExerciseMapper.toModel(wodDef)
        } else {
            wod = workoutService.createWod()
        }
        val wodChoice = WodChoice(wod, true)
        // Must be stored before the editor starts, since the requestAddWod branch reads it back
        // from workoutService.
        workoutService.setCurrentWodChoice(wodChoice, false)
        startActivityForResult(Intent(this, WodAddOrEditActivity::class.java), requestAddWod)
    }

    /**
     * Both outcomes call onLoaded, so exercises always load next; a null result becomes an empty
     * list, and an error keeps the previous definitions.
     */
    private fun loadWodDefs(onLoaded: Runnable) {
        workoutService.loadItemsAsync(currentUser, object : ResultCallback<List<WodDef>> {
            override fun onResult(newWodDefs: List<WodDef>?) {
                wodDefs = newWodDefs ?: emptyList()
                onLoaded.run()
            }

            override fun onError(e: Throwable?) {
                Logger2.logThrowable(e)
                onLoaded.run()
            }
        })
    }

    /**
     * The progress shown here is closed by ExercisesLoadCallback on success and on failure, since
     * exercises load last.
     */
    private fun loadAllData() {
        onProgress(R.string.progress_loading)
        loadWodDefs(Runnable {
            loadExercises()
        })
    }

    private fun loadExercises() {
        workoutService.loadGroupsAsync(currentUser, false, ExercisesLoadCallback(this))
    }


    /**
     * Posts both outcomes to the UI thread before touching views; on failure the previous
     * exercises stay and the lists are still rebuilt so the progress view ends.
     */
    private class ExercisesLoadCallback internal constructor(private val activity: CustomizeActivity) : ResultCallback<List<Exercise>> {

        override fun onResult(result: List<Exercise>?) {
            activity.runOnUiThread { onExercisesLoaded(result) }
        }

        override fun onError(e: Throwable?) {
            activity.runOnUiThread { onExercisesLoadFailed(e) }
        }

        private fun onExercisesLoaded(result: List<Exercise>?) {
            activity.onComplete()
            activity.exercises = result ?: emptyList()
            activity.setupRecyclerViews()
        }

        private fun onExercisesLoadFailed(e: Throwable?) {
            activity.onComplete()
            e?.printStackTrace()
            Logger2.logError("custom exercise error: %s", e?.message)
            activity.showAlertWithText("Error", "Error attempting to load custom exercises")
            activity.setupRecyclerViews()
        }

    }

    // region click listeners
    private fun onAddExerciseClick(view: View?) {
        // Both add buttons pass through the purchase check; the dialog or editor opens only from
        // onActivityResult.
        launchExercisePurchase()
    }

    private fun onAddWodClick(view: View?) {
        startWodDefsPurchaseForResult(requestPurchaseWodDef)
    }
    // endregion

    private fun finishOrReload() {
        // A screen opened for a create flow finishes after the save, while a browsing screen
        // reloads its lists instead.
        if (requestedTab != null) {
            finish()
        } else {
            loadAllData()
        }
    }

    /**
     * Result arrives under requestSignIn, which finishes this screen.
     */
    private fun launchSignIn() {
        analyticsService.logEvent("wt_customize", "signin_launch")

        val intent = Intent(this, AuthenticationActivity::class.java)
        intent.putExtras(AuthenticationActivity.createExtras(true))

        startActivityForResult(intent, requestSignIn)
    }

    /**
     * Declining sign-in closes the screen, since guests cannot use it.
     */
    private fun cancelSignIn() {
        analyticsService.logEvent("wt_customize", "signin_cancel")
        finish()
    }

    companion object {
        private val EXTRA_START_CREATE_FOR_TAB = "should_start_create_for_tab"

        /**
         * A null tab gives an empty bundle and normal browsing; buildExtras(1) makes the screen
         * open the WOD editor once for a signed-in user and finish after the save.
         */
        fun buildExtras(tab: Int?): Bundle {
            return Bundle().also {
                if (tab != null) {
                    it.putInt(EXTRA_START_CREATE_FOR_TAB, tab)
                }
            }
        }
    }
}
