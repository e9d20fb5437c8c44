/*
 * Lets the user set the filters, exercises and equipment used to generate a WOD, shows how many
 * exercises are still eligible, and starts generation from the floating button. onCreate inflates
 * the layout, injects the services, subscribes to eligible-exercise counts and calls
 * loadDataAndUpdateUi. That method loads the equipment and then the saved settings into
 * generateWodInfo, and builds the TabContentController that hosts the three tab pages. Each tab
 * edit becomes a suspend function that runs on the IO dispatcher and returns an InfoBase. The
 * result is applied to the page and then merged into generateWodInfo by storeTabInfo. Purchase and
 * sign-in screens report back through onActivityResult, matched by the companion's request codes.
 */
package com.dorrotro.workouttracker.generatewod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import app.binding.ActivityGenerateWodBinding
import app.db.model.Equipment
import app.db.model.Exercise
import app.dialogs.SignInRequiredDialog
import app.dialogs.SplashAnimationDialog
import app.util.MenuIcons

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.AuthenticationActivity
import com.dorrotro.workouttracker.activities.BaseAlertActivity
import com.dorrotro.workouttracker.activities.PurchaseActivity
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup
import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog
import com.dorrotro.workouttracker.dialogs.FilterableKeyValueDataChoiceDialog
import com.dorrotro.workouttracker.dialogs.WodExerciseAddChoiceDialog

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.AnalyticsService
import repository.Connection
import repository.DataStore

import rx.Subscription
import timber.log.Timber

/**
 * Activity for choosing the filters, exercises and equipment used when generating a WOD.
 */
class GenerateWodActivity : BaseAlertActivity() {
    /**
     * These four services are filled by injectGenerateWodActivity in onCreate; as lateinit fields,
     * reading any of them before that call throws.
     */
    @Inject
    lateinit var userService: Connection
    @Inject
    lateinit var generateWodService: GenerateWodRepository
    @Inject
    lateinit var workoutService: DataStore
    @Inject
    lateinit var analyticsService: AnalyticsService
    private lateinit var binding: ActivityGenerateWodBinding
    /**
     * Read from the launch extras in onCreate, defaulting to false when the extra is absent, and
     * echoed back in every result intent built by buildResultIntent.
     */
    private var launchedByMiddleMan = false
    /**
     * Assigned once loading finishes and afterwards only replaced by copies in storeTabInfo;
     * reading it before the load completes throws because it is lateinit.
     */
    internal lateinit var generateWodInfo: GenerateWodInfo
    private lateinit var allEquipment: List<Equipment>
    /**
     * The most recent exercise choice dialog, kept so that opening a new one, picking an exercise
     * or saving a custom exercise can dismiss it; null until the first dialog is shown.
     */
    private var exerciseDialog: WodExerciseAddChoiceDialog? = null
    /**
     * Assigned in onCreate and unsubscribed in onDestroy, so the count updates stop with the
     * activity.
     */
    private lateinit var exercisesAvailableSubscription: Subscription
    /**
     * Built in loadDataAndUpdateUi; storeTabInfo pushes every updated generateWodInfo into it so
     * pages rebuilt by the pager show current values.
     */
    internal lateinit var tabController: TabContentController

    /**
     * Range changes and WOD type removals go through asyncPropUpdateForFiltersTab, so each runs on
     * IO and then updates both the page and generateWodInfo; an add request only opens the choice
     * dialog.
     */
    private val filtersTabListener: TabContentFiltersLayout.FiltersTabListener = object :
        TabContentFiltersLayout.FiltersTabListener {
        override fun onRoundsRangeChanged(tabLayout: TabContentFiltersLayout, minCount: Int, maxCount: Int) {
            asyncPropUpdateForFiltersTab(tabLayout) { setRoundsRange(minCount, maxCount) }
        }

        override fun onTimeRangeChanged(tabLayout: TabContentFiltersLayout, minSeconds: Int, maxSeconds: Int) {
            asyncPropUpdateForFiltersTab(tabLayout) { setTimeRange(minSeconds, maxSeconds) }
        }

        override fun onWodTypeRemoved(tabLayout: TabContentFiltersLayout, chipInfo: LabeledEditableChipGroup.ChipInfo) {
            asyncPropUpdateForFiltersTab(tabLayout, WodTypeChipRemovedCoroutine(this@GenerateWodActivity, chipInfo))
        }

        override fun onWodTypeAddRequested(tabLayout: TabContentFiltersLayout) {
            showWodTypeDialog(tabLayout)
        }

    }

    /**
     * Both the opt-in add and the exclude add open showExerciseChoiceDialog; the boolean passed
     * tells the dialog's listener which list the picked exercise goes to.
     */
    private val exercisesTabListener: TabContentExercisesScrollView.ExercisesTabListener = object :
        TabContentExercisesScrollView.ExercisesTabListener {
        override fun onOptInAddRequested(tabLayout: TabContentExercisesScrollView) {
            showExerciseChoiceDialog(tabLayout, true)
        }

        override fun onSetsRangeChanged(tabLayout: TabContentExercisesScrollView, minCount: Int, maxCount: Int) {
            asyncPropUpdateForExerciseTab(tabLayout) { setExerciseCountRange(minCount, maxCount) }
        }

        override fun onTypeRemoved(tabLayout: TabContentExercisesScrollView, chipInfo: LabeledEditableChipGroup.ChipInfo) {
            asyncPropUpdateForExerciseTab(tabLayout) { removeExerciseTypeOptInOf(chipInfo) }
        }

        override fun onTypeAddRequested(tabLayout: TabContentExercisesScrollView) {
            showExerciseTypeDialog(tabLayout)
        }

        override fun onExcludeRemoved(
            tabLayout: TabContentExercisesScrollView,
            chipInfo: LabeledEditableChipGroup.ChipInfo
        ) {
            asyncPropUpdateForExerciseTab(tabLayout) { removeExerciseExcludeOf(chipInfo) }
        }

        override fun onExcludeAddRequested(tabLayout: TabContentExercisesScrollView) {
            showExerciseChoiceDialog(tabLayout, false)
        }

        override fun onRepsRangeChanged(tabLayout: TabContentExercisesScrollView, minSeconds: Int, maxSeconds: Int) {
            asyncPropUpdateForExerciseTab(tabLayout) { setRepsRange(minSeconds, maxSeconds) }
        }

        override fun onOptInRemoved(tabLayout: TabContentExercisesScrollView, chipInfo: LabeledEditableChipGroup.ChipInfo) {
            asyncPropUpdateForExerciseTab(tabLayout) { removeExerciseOptInOf(chipInfo) }
        }

        override fun onSwitchToggled(tabLayout: TabContentExercisesScrollView, isChecked: Boolean) {
            asyncPropUpdateForExerciseTab(tabLayout) { setRepsEnabled(isChecked) }
        }
    }

    private val equipmentTabListener: TabContentEquipmentLayout.EquipmentToggleListener =
        object : TabContentEquipmentLayout.EquipmentToggleListener {
            override fun onEquipmentChecked(tabLayout: TabContentEquipmentLayout, equipment: Equipment, isChecked: Boolean) {
                // The layout's own checked state is left as it is; the result goes to the tab data.
                if (isChecked) {
                    // withContext(Dispatchers.IO) keeps the update off the main thread, and
                    // storeTabInfo then runs back on lifecycleScope's main dispatcher, where
                    // touching tabController is allowed.
                    lifecycleScope.launch { storeTabInfo(withContext(Dispatchers.IO) { setEquipmentIncludeForUser(equipment) }) }
                } else {
                    lifecycleScope.launch { storeTabInfo(withContext(Dispatchers.IO) { removeEquipmentIncludeOf(equipment) }) }
                }
            }
        }

    /**
     * The trophy splash appears only after the generation block finishes; if that block throws,
     * await rethrows inside the launch and no dialog is shown.
     */
    private fun generateWod() {
        lifecycleScope.launch {
            val job = async(Dispatchers.IO, block = GenerateWodCoroutine(this@GenerateWodActivity))
            job.await()

            SplashAnimationDialog.createTrophy(this@GenerateWodActivity).apply {
                setListener(GenerateWodDoneCallback(this@GenerateWodActivity))
            }.show()
        }
    }

    /**
     * The purchase result returns to onActivityResult under customExercisesRequestCode, where a
     * validated purchase opens the custom exercise dialog.
     */
    private fun launchCustomExercisesUpgrade() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtras(PurchaseActivity.createArguments("custom_exercises_upgrade"))
        startActivityForResult(intent, customExercisesRequestCode)
    }

    /**
     * The purchase result returns under generateWodsRequestCode; a validated purchase finishes
     * this activity with RESULT_OK.
     */
    internal fun launchGenerateWodsUpgrade() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtras(PurchaseActivity.createArguments("generate_wods_upgrade"))
        startActivityForResult(intent, generateWodsRequestCode)
    }

    /**
     * While loading, the button stays disabled, so generateWod cannot run before generateWodInfo
     * and tabController are assigned.
     */
    private fun loadDataAndUpdateUi() {
        lifecycleScope.launch(Dispatchers.Main) {
            // hide the main UI while loading
            binding.mainContainer.visibility = View.GONE
            binding.generateWodFloatingActionButton.isEnabled = false
            binding.generateWodFloatingActionButton.alpha = 0.5f

            // load the equipment, then the tab data
            val allEquipmentJob =
                async(Dispatchers.IO, block = LoadExercisesCoroutine(this@GenerateWodActivity))
            // The two loads run one after the other, not in parallel, because each async is
            // awaited before the next one starts; the equipment list must exist before the
            // TabContentController is built.
            allEquipment = allEquipmentJob.await()
            val tabDataJob = async(Dispatchers.IO, block = LoadDataCoroutine(this@GenerateWodActivity))
            this@GenerateWodActivity.generateWodInfo = tabDataJob.await()

            // build tabs from the loaded data
            tabController =
                TabContentController(allEquipment, filtersTabListener, exercisesTabListener, equipmentTabListener)
            binding.viewPager.adapter = tabController.adapter
            tabController.setData(generateWodInfo)
            // The pager adapter is set first because TabLayoutMediator.attach throws when the
            // ViewPager2 has no adapter.
            TabLayoutMediator(
                binding.tabLayout, binding.viewPager, TabTitleProvider()
            ).attach()

            // show the main UI
            binding.mainContainer.visibility = View.VISIBLE
            binding.generateWodFloatingActionButton.isEnabled = true
            binding.generateWodFloatingActionButton.alpha = 1f
        }
    }

    /**
     * Shows a filterable exercise choice dialog and handles selection / press-add-custom events
     *
     * @param tabLayout the tab layout that generated the add-exercise event
     * @param addExercise true to add to include list, false to add to exclude list
     */
    private fun showExerciseChoiceDialog(tabLayout: TabContentExercisesScrollView, addExercise: Boolean) {
        // Only one exercise choice dialog is kept open at a time; an earlier one is closed before
        // the field is overwritten.
        exerciseDialog?.dismissIfShowing()
        val exerciseGroups = workoutService.listExercises(userService.session, null)
        exerciseDialog = WodExerciseAddChoiceDialog(
            this,
            this.getString(R.string.dialog_choose_exercise_search_hint),
            exerciseGroups
        ).also {
            it.listener = object : WodExerciseAddChoiceDialog.ExerciseChoiceListener {
                override fun onDismissed() {
                }

                override fun onExerciseSelected(exercise: Exercise) {
                    exerciseDialog?.dismissIfShowing()
                    Timber.d("selected exercise: %s", exercise.name)
                    // true sends the exercise to AddExerciseCoroutine for the opt-in list; false
                    // sends it to RemoveExerciseCoroutine, which serves the exclude add.
                    if (addExercise) {
                        asyncPropUpdateForExerciseTab(tabLayout, AddExerciseCoroutine(this@GenerateWodActivity, exercise))
                    } else {
                        asyncPropUpdateForExerciseTab(tabLayout, RemoveExerciseCoroutine(this@GenerateWodActivity, exercise))
                    }
                }

                override fun onAddCustomExercise() {
                    // Custom exercises go through the purchase screen first; the add dialog opens
                    // only from onActivityResult.
                    launchCustomExercisesUpgrade()
                }
            }
        }

        exerciseDialog?.show()
    }

    /**
     * Shows the exercise type dialog for choosing new exercise types
     *
     * @param tabLayout the exercises tab layout with the 'add type' button
     */
    private fun showExerciseTypeDialog(tabLayout: TabContentExercisesScrollView) {
        val choiceItems = workoutService.listHandles()
        FilterableKeyValueDataChoiceDialog(
            this,
            this.getString(R.string.dialog_title_choose_exercise_type),
            this.getString(R.string.dialog_choose_exercise_search_hint),
            choiceItems
        ).let { dialog ->
            dialog.selectionListener = ExerciseTypeChoiceListener(dialog, this, tabLayout)
            dialog.show()
        }
    }

    /**
     * Shows the filterable WOD types choice dialog
     *
     * @param filtersLayout the WOD filters layout that generated this request
     */
    private fun showWodTypeDialog(filtersLayout: TabContentFiltersLayout) {
        val choiceItems = workoutService.listAll()
        FilterableKeyValueDataChoiceDialog(
            this,
            this.getString(R.string.dialog_title_choose_wod_type),
            this.getString(R.string.dialog_choose_exercise_search_hint),
            choiceItems
        ).let { dialog ->
            dialog.selectionListener = MeasureTypeChoiceListener(dialog, this, filtersLayout)
            dialog.show()
        }
    }

    private fun showCustomExerciseAddDialog() {
        CustomExerciseAddDialog(this, object : CustomExerciseAddDialog.CustomExerciseListener {
            override fun onSave(exercise: Exercise) {
                // The choice dialog is closed before saving, so it is gone whether the insert
                // succeeds or fails.
                exerciseDialog?.dismissIfShowing()
                val savedExercise = workoutService.insertCustomExercise(userService.session, exercise)
                // A null result from insertCustomExercise is treated as a failed save and reported
                // with an error message instead of a toast.
                if (savedExercise != null) {
                    Toast.makeText(this@GenerateWodActivity, R.string.toast_save_custom_exercise, Toast.LENGTH_LONG).show()
                    Timber.d("selected exercise: %s", exercise.name)
                    lifecycleScope.launch { SaveCustomExerciseCoroutine(this@GenerateWodActivity, savedExercise) }
                } else {
                    showErrorResource(R.string.message_error_failed_save_custom_exercise)
                }
            }

            override fun onCancel() {
            }
        }).showDialog()
    }

    /**
     * Shows the informational text about the available exercise count
     */
    private fun showExerciseCountInfo() {
        MaterialAlertDialogBuilder(this).setMessage(R.string.dialog_message_gen_wod_exercise_count_info).setPositiveButton(
            R.string.btn_ok, null).create().show()
    }

    private fun applyExerciseTabProps(tabLayout: TabContentExercisesScrollView, info: InfoBase) {
        // List infos become chips keyed by the row id as a string, for example a type with rowId 5
        // named "Cardio" becomes ChipInfo("5", "Cardio"); info kinds the exercises page does not
        // show fall to the empty else branch.
        when (info) {
            is ExerciseCountRangeInfo -> tabLayout.setSetsRange(info.minValue, info.maxValue)
            is ExerciseTypeInfo -> tabLayout.setExerciseTypeChips(info.list.map { LabeledEditableChipGroup.ChipInfo(it.rowId.toString(), it.name) })
            is ExerciseInfo -> tabLayout.setExerciseOptInChips(info.list.map { LabeledEditableChipGroup.ChipInfo(it.dbRowId.toString(), it.name) })
            is ExerciseExcludeInfo -> tabLayout.setExerciseExcludeChips(info.list.map { LabeledEditableChipGroup.ChipInfo(it.dbRowId.toString(), it.name) })
            is RepsEnabledInfo -> tabLayout.setSwitchChecked(info.isEnabled)
            else -> {}
        }
    }

    /**
     * Keeps the activity's info and the controller's data in step with an applied result, so a
     * rebound page shows the stored settings.
     */
    private fun storeTabInfo(info: InfoBase) {
        // Because this when is used as an expression, it must cover every InfoBase subtype, so
        // adding a new subtype needs a branch here, which also decides which field of
        // generateWodInfo it replaces.
        generateWodInfo = when (info) {
            is TimeRangeInfo -> generateWodInfo.copy(timeRangeInfo = info)
            is ExerciseCountRangeInfo -> generateWodInfo.copy(exerciseCountRangeInfo = info)
            is RoundsRangeInfo -> generateWodInfo.copy(roundsRangeInfo = info)
            is RepsRangeInfo -> generateWodInfo.copy(repsRangeInfo = info)
            is RepsEnabledInfo -> generateWodInfo.copy(isRepsEnabled = info)
            is ExerciseTypeInfo -> generateWodInfo.copy(exerciseTypeOptInList = info)
            is MeasureTypeInfo -> generateWodInfo.copy(measureTypeOptInList = info)
            is ExerciseInfo -> generateWodInfo.copy(exerciseOptInList = info)
            is ExerciseExcludeInfo -> generateWodInfo.copy(exerciseExcludeList = info)
            is EquipmentIncludeList -> generateWodInfo.copy(equipmentIncludeList = info)
        }
        // The controller always receives the full merged info, not just the changed part.
        tabController.setData(generateWodInfo)
    }

    private fun applyFiltersTabProps(tabLayout: TabContentFiltersLayout, info: InfoBase) {
        // Infos that the filters page does not display reach the else branch and are only stored,
        // through storeTabInfo in the caller.
        when (info) {
            is TimeRangeInfo -> tabLayout.setRepsRange(info.minValue, info.maxValue)
            is RoundsRangeInfo -> tabLayout.setSetsRange(info.minValue, info.maxValue)
            is MeasureTypeInfo -> tabLayout.setWodTypeChips(info.list.map { LabeledEditableChipGroup.ChipInfo(it.rowId.toString(), it.name) })
            else -> {}
        }
    }

    /**
     * @param tabLayout the exercises tab layout that is eligible to receive key->value chip data
     * @param updateCoroutine a coroutine that returns the info to be applied to the [tabLayout]
     */
    internal fun asyncPropUpdateForExerciseTab(tabLayout: TabContentExercisesScrollView, updateCoroutine: suspend () -> InfoBase) {
        // The update runs on IO, and then on the main thread the page is updated before
        // storeTabInfo, so the page that raised the event is refreshed even if the pager has not
        // rebound it yet.
        lifecycleScope.launch {
            val job = async(Dispatchers.IO) { propUpdateForExerciseTab(updateCoroutine) }
            val info = job.await()
            applyExerciseTabProps(tabLayout, info)
            storeTabInfo(info)
        }
    }

    /**
     * @param tabLayout the filters tab layout that is eligible to receive  key->value chip data
     * @param updateCoroutine a coroutine that returns the info to be applied to the [tabLayout]
     */
    internal fun asyncPropUpdateForFiltersTab(tabLayout: TabContentFiltersLayout, updateCoroutine: suspend () -> InfoBase) {
        lifecycleScope.launch {
            val job = async(Dispatchers.IO) { propUpdateForFiltersTab(updateCoroutine) }
            val info = job.await()
            applyFiltersTabProps(tabLayout, info)
            storeTabInfo(info)
        }
    }

    /**
     * Every result, canceled or OK, carries the launchedByMiddleMan flag so the caller can tell
     * how this screen was opened.
     */
    private fun buildResultIntent(): Intent {
        val intent = Intent()
        intent.putExtra(launchedByMiddleManExtra, launchedByMiddleMan)
        return intent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For both purchase codes, only RESULT_OK with data is acted on; a canceled purchase or
        // missing data does nothing, and an unvalidated purchase shows the upgrade prompt again.
        if (requestCode == customExercisesRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                    showCustomExerciseAddDialog()
                } else {
                    PurchaseActivity.showCustomExercisesUpgrade(this)
                }
            }
        } else if (requestCode == generateWodsRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)) {
                    // the user upgraded
                    setResult(Activity.RESULT_OK, buildResultIntent())
                    finish()
                } else {
                    PurchaseActivity.showGenerateWodsUpgrade(this)
                }
            }
        } else if (requestCode == signInRequestCode) {
            // Any result other than RESULT_OK from sign-in closes this screen, so a guest cannot
            // stay here without signing in.
            if (resultCode == Activity.RESULT_OK) {
                analyticsService.logEvent("wt_gen_wod", "signin_success")
            } else {
                finish()
            }
        }
        // The superclass receives every result after this routing, including request codes handled
        // above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateWodBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        launchedByMiddleMan = intent.extras?.getBoolean(launchedByMiddleManExtra) ?: false

        // default to a canceled result
        setResult(Activity.RESULT_CANCELED, buildResultIntent())
        // Injection must come before the subscription below, which reads generateWodService.
        WorkoutTrackerApplication.getAppComponent().injectGenerateWodActivity(this)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        }
        title = getString(R.string.title_activity_generate_wod)

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The available-exercises count is shown only while the first tab is
                        // selected and hidden for every other position.
                        when (it.position) {
                            0 -> MenuIcons.show(binding.exercisesAvailableCount)
                            1 -> MenuIcons.hide(binding.exercisesAvailableCount)
                            else -> MenuIcons.hide(binding.exercisesAvailableCount)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
        binding.generateWodFloatingActionButton.setOnClickListener { generateWod() }
        // subscribe to exercise count updates
        generateWodService.observeEligibleExercises().let {
            // Null emissions are skipped, and runOnUiThread makes the label update on the main
            // thread whatever thread emits.
            exercisesAvailableSubscription = it.subscribe { info ->
                info?.let {
                    // For example, eligibleExercises 12 and allExercises 40 give "12 of 40
                    // exercises available".
                    runOnUiThread { binding.exercisesAvailableCount.text = "${it.eligibleExercises} of ${it.allExercises} exercises available" }
                }
            }
        }
        binding.exercisesAvailableCount.setOnClickListener { showExerciseCountInfo() }

        // load UI w/ data
        loadDataAndUpdateUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is assigned in onCreate before any data load starts.
        if (!exercisesAvailableSubscription.isUnsubscribed) {
            exercisesAvailableSubscription.unsubscribe()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including the return from AuthenticationActivity, so the prompt
        // shows again whenever isGuest still returns true. Declining finishes the activity.
        if (userService.isGuest(userService.session)) {
            analyticsService.logEvent("wt_gen_wod", "signin_prompt")
            // The callback's boolean is the user's choice: true starts AuthenticationActivity for
            // a result under signInRequestCode, false logs the cancel and finishes.
            val dialog = SignInRequiredDialog(this, {
                if (it) {
                    analyticsService.logEvent("wt_gen_wod", "signin_launch")
                    val intent = Intent(this, AuthenticationActivity::class.java)
                    intent.putExtras(AuthenticationActivity.createExtras(true))
                    startActivityForResult(intent, signInRequestCode)
                } else {
                    analyticsService.logEvent("wt_gen_wod", "signin_cancel")
                    finish()
                }
            }, messageRes = R.string.dialog_message_generate_wod_signin_required)
            dialog.show()
        }
    }

    companion object {
        /**
         * The three request codes differ so onActivityResult can tell the two purchase flows and
         * sign-in apart.
         */
        private const val generateWodsRequestCode = 67
        private const val customExercisesRequestCode = 68
        private const val signInRequestCode = 69
        private const val launchedByMiddleManExtra = "is_launched_by_middle_man"

        /**
         * Callers put these extras on the launch intent; onCreate reads the same key back, and
         * getLaunchedByMiddleManKey exposes it so callers can read the flag from the result
         * intent.
         */
        fun buildExtras(launchedByMiddleMan: Boolean): Bundle {
            val extras = Bundle()
            extras.putBoolean(getLaunchedByMiddleManKey(), launchedByMiddleMan)
            return extras
        }

        fun getLaunchedByMiddleManKey(): String {
            return launchedByMiddleManExtra
        }
    }
}
