/*
 * Hosts the screen that builds or edits one workout, the one the data store holds as its current
 * workout. Loading copies that workout as a baseline for change detection. Wods arrive by several
 * routes: the choose dialog, a blank new wod, a feed entry, a generated wod, or a purchase that
 * unlocks a wod def. Actions started elsewhere arrive as sticky events, are parked in
 * pendingAction and run in onResume. Results from the generator, feed and purchase screens come
 * back through onActivityResult. Save merges the workout into the store, and back offers to
 * discard changes.
 */
package com.dorrotro.workouttracker.activities

import app.adapter.WorkoutAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityWorkoutAddOrEditBinding
import app.calc.ExerciseMapper
import app.calc.ListReorderer
import app.calc.WorkoutHelper
import app.calc.WorkoutLogUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment
import com.leinardi.android.speeddial.SpeedDialView
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.dialogs.WodAddChoiceDialog
import com.dorrotro.workouttracker.generatewod.GenerateWodActivity
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository
import com.woxthebox.draglistview.DragListView
import app.dialogs.DeleteConfirmDialog
import events.Event
import events.EventBus
import events.EventBusListener
import logging.Logger2
import app.db.model.Entity
import app.db.model.UserWeight
import app.db.model.WeightUnit
import app.db.model.Wod
import app.db.model.WodChoice
import app.db.model.WodDef
import app.db.model.WodResult2
import app.db.model.Workout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.Connection
import repository.DataStore
import app.util.ActivityUtils
import app.util.DateUtil
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * Screen for adding or editing the workout held as workoutService.currentWorkout. Wods can be added
 * by several routes, reordered by drag, and removed by long press.
 */
class WorkoutAddOrEditActivity :
        AppCompatActivity(),
        EventBusListener,
        CalendarDatePickerDialogFragment.OnDateSetListener,
        RadialTimePickerDialogFragment.OnTimeSetListener,
        WorkoutAdapter.WorkoutListener {

    /**
     * View binding, set in onCreate before any listener or list code touches views.
     */
    lateinit var binding: ActivityWorkoutAddOrEditBinding

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var workoutService: DataStore

    @Inject
    lateinit var userService: Connection

    @Inject
    lateinit var generateWodService: GenerateWodRepository

    /**
     * The workout being edited, taken from currentWorkout in loadWorkoutState; every add, remove,
     * reorder and date change is applied to it.
     */
    private var workout: Workout? = null
    /**
     * Snapshot made when the screen loads; hasUnsavedChanges compares the live workout against it.
     */
    private var originalWorkout: Workout? = null
    /**
     * User state, read only to choose the weight unit given to the adapter.
     */
    private var userEntity: UserWeight? = null
    private var adapter: WorkoutAdapter? = null
    /**
     * A wod def held while the purchase screen is open, added once onActivityResult reports a
     * validated purchase.
     */
    private var pendingWodDef: WodDef? = null
    /**
     * An action received by sticky event, parked until onResume so it runs with the screen in the
     * foreground.
     */
    private var pendingAction: ActionEvent? = null
    /**
     * When true, onResume opens the choose-wod dialog once, and only in add mode.
     */
    private var chooseWodOnResume = false

    /**
     * Handles a pick from the choose dialog: a null def, or a def whose categoryId is anything but
     * 3, is added at once; a def with categoryId 3 waits on a purchase.
     */
    private val choiceListener =
            WodAddChoiceDialog.ChoiceListener { wodDef ->
                val wodType = wodDef?.categoryId
                if (wodDef == null || wodType == null || wodType != 3L) {
                    addWodDef(wodDef)
                } else {
                    // requires upgrade, launch purchase activity and defer further action
                    pendingWodDef = wodDef
                    launchPurchase()
                }
            }

    /**
     * Each handled item returns true and closes the speed dial; an unknown id returns false so the
     * view can deal with it.
     */
    private val speedDialListener =
            SpeedDialView.OnActionSelectedListener { actionItem ->
                when (actionItem.id) {
                    R.id.action_fab_add_custom_wod -> {
                        // The new wod is edited in another screen, so the refresh here shows the
                        // list as it stands; onResume refreshes again on return.
                        addNewWod()
                        updateListVisibility()
                        binding.wodList.adapter?.notifyDataSetChanged()
                        binding.addWodSpeedDial.close()
                        return@OnActionSelectedListener true
                    }
                    R.id.action_fab_add_existing_wod -> {
                        showChooseWodDialog()
                        binding.addWodSpeedDial.close()
                        return@OnActionSelectedListener true
                    }
                    R.id.action_fab_add_feed_wod -> {
                        openFeedChooser()
                        updateListVisibility()
                        binding.wodList.adapter?.notifyDataSetChanged()
                        binding.addWodSpeedDial.close()
                        return@OnActionSelectedListener true
                    }
                    R.id.action_fab_generate_random_wod -> {
                        launchGenerateWod(false)
                        binding.addWodSpeedDial.close()
                        return@OnActionSelectedListener true
                    }
                    else -> return@OnActionSelectedListener false
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkoutAddOrEditBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Injection must run before anything reads the lateinit services below, or they throw.
        WorkoutTrackerApplication.getAppComponent().injectWorkoutAddOrEditActivity(this)

        // isCurrentWorkoutSaved() selects edit mode. Add mode also hides Delete and is the only mode where
        // deferred actions run on resume.
        if (workoutService.isCurrentWorkoutSaved()) setTitle(R.string.title_activity_workout_edit)
        else setTitle(R.string.title_activity_workout_add)

        setupToolbar()
        // Registering may deliver sticky events at once; the ActionEvent handler only records
        // them, so its work waits for onResume.
        eventBus.register(this)
        binding.addWodSpeedDial.inflate(R.menu.menu_fab_add_wod)

        binding.addWodButton.setOnClickListener { showChooseWodDialog() }
        binding.workoutDateEdit.setOnClickListener { onWorkoutDateClicked() }
        binding.workoutTimeEdit.setOnClickListener { onWorkoutTimeClicked() }

        // State is loaded before the list is built, because refreshWorkoutList builds the adapter
        // from workout and userEntity.
        loadWorkoutState()
        refreshWorkoutList()
    }

    override fun onStart() {
        super.onStart()
        // Everything here works on workoutService.currentWorkout. Without one there is nothing to
        // edit, so the activity closes.
        if (workoutService.currentWorkout == null) {
            Logger2.warn("no working workout, finish activity")
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_workout_add_or_edit, menu)
        if (!workoutService.isCurrentWorkoutSaved()) {
            menu.findItem(R.id.action_delete)?.isVisible = false
        }
        return true
    }

    /** Check for unsaved data changes, and show a confirmation dialog if necessary. */
    override fun onBackPressed() {
        // On discard, a workout with a non-zero rowId is reloaded from the store, so edits kept
        // only in memory do not stay in currentWorkout; a rowId of 0 is left as it is.
        if (hasUnsavedChanges()) {
            MaterialDialog.Builder(this)
                    .content(getString(R.string.discard_changes))
                    .positiveText(R.string.discard)
                    .negativeText(R.string.cancel)
                    .onPositive { _, _ ->
                        with(workoutService) {
                            currentWorkout?.let { item ->
                                if (item.rowId != 0L) {
                                    setCurrentWorkout(getWorkoutById(item.rowId))
                                }
                            }
                        }
                        super.onBackPressed()
                    }
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The listener is attached only between onResume and onPause, so speed dial actions cannot
        // fire while the screen is in the background.
        binding.addWodSpeedDial.setOnActionSelectedListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.addWodSpeedDial.setOnActionSelectedListener(speedDialListener)

        // Refreshes the list on return from other screens, such as the wod editor, which may have
        // changed the wods.
        updateListVisibility()
        adapter?.notifyDataSetChanged()

        // chooseWodOnResume is cleared before the dialog opens, so it shows once.
        if (!workoutService.isCurrentWorkoutSaved() && chooseWodOnResume) {
            chooseWodOnResume = false
            showChooseWodDialog()
        }

        // pendingAction is cleared before handleAction runs, so a launched screen does not repeat
        // it on the next resume; in edit mode it stays parked.
        pendingAction?.let {
            if (!workoutService.isCurrentWorkoutSaved()) {
                pendingAction = null
                handleAction(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // This branch does not return, so the value comes from super.onOptionsItemSelected
            // after saveWorkout has run.
            R.id.action_save -> saveWorkout()
            R.id.action_delete -> {
                val dialog =
                        DeleteConfirmDialog(this) {
                            // Deletes the current entry, then clears currentWorkout before closing.
                            workoutService.deleteEntry(workoutService.currentWorkout)
                            Toast.makeText(this, R.string.toast_workout_deleted, Toast.LENGTH_LONG)
                                    .show()
                            workoutService.setCurrentWorkout(null)
                            finish()
                        }
                dialog.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onWodOpen(wod: Wod) {
        Logger2.debug("workoutWod selected %s", WorkoutHelper.describeWorkout(wod))
        // Only wods that WorkoutHelper reports as open-ended open the editor; taps on others do
        // nothing here.
        if (WorkoutHelper.isOpenEnded(wod)) {
            workoutService.setCurrentWodChoice(
                    WodChoice(wod, true),
                    false
            )
            startActivity(Intent(this, WodAddOrEditActivity::class.java))
        }
    }

    override fun onWodLongPress(wod: Wod) {
        MaterialDialog.Builder(this)
                .content(getString(R.string.format_delete_named_thing, WorkoutHelper.describeWorkout(wod)))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive { _, _ ->
                    WorkoutLogUtils.removeExerciseFromWorkout(workout, wod)
                    // The list is rebuilt, not just notified, so a new adapter reflects the
                    // removal and the empty state.
                    refreshWorkoutList()
                }
                .show()
    }

    // datepicker callback
    override fun onDateSet(dialog: CalendarDatePickerDialogFragment, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        Logger2.debug("Date set: y:%d m:%d d:%d", year, monthOfYear, dayOfMonth)

        // keep time parts, but set year/month/day
        val newDate = workout?.workoutDate?.clone() as Calendar
        // The clone is moved to the device zone so the year, month and day fields are set as the
        // user sees them. For example, a stored 23:30 GMT viewed at UTC+2 is 01:30 of the next
        // local day, and the chosen day replaces that local day.
        newDate.timeZone = TimeZone.getDefault()
        // monthOfYear goes straight into Calendar.MONTH, and onWorkoutDateClicked preselects from
        // the same field, so the picker sees and returns the same month values.
        newDate[Calendar.YEAR] = year
        newDate[Calendar.MONTH] = monthOfYear
        newDate[Calendar.DAY_OF_MONTH] = dayOfMonth

        // log the new date, to make sure it's being handled right
        Logger2.debug("date: %s", DateUtil.toJsonString(newDate, false))

        // Changing the zone keeps the instant, so the workout is stored in GMT while keeping the
        // local day just chosen.
        newDate.timeZone = TimeZone.getTimeZone("GMT")
        workout?.workoutDate = newDate
        updateDateTimeTexts()
    }

    // time picker callback
    override fun onTimeSet(
            dialog: RadialTimePickerDialogFragment,
            hourOfDay: Int,
            minute: Int
    ) {
        // keep date parts, but set hours/min
        val newDate = workout?.workoutDate?.clone() as Calendar
        // As in onDateSet, the hour and minute are set in the device zone and then converted back
        // to GMT without moving the instant.
        newDate.timeZone = TimeZone.getDefault()
        newDate[Calendar.HOUR_OF_DAY] = hourOfDay
        newDate[Calendar.MINUTE] = minute

        Logger2.debug("date: %s", DateUtil.toJsonString(newDate, false))

        newDate.timeZone = TimeZone.getTimeZone("GMT")
        workout?.workoutDate = newDate
        updateDateTimeTexts()
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?
    ) {
        when (requestCode) {
            ACTIVITY_REQUEST_GENERATE_WOD -> {
                // A missing result intent or extra counts as false.
                val startedByMiddleMan =
                        intent
                                ?.extras
                                ?.getBoolean(GenerateWodActivity.getLaunchedByMiddleManKey())
                                ?: false

                var wodAdded = false
                if (resultCode == Activity.RESULT_OK) {
                    // reset() runs after the generated wod is read, so the same wod is not added
                    // again on a later result.
                    generateWodService.getLastGeneratedWod()?.let { choice ->
                        generateWodService.reset()

                        // add the new wod to our workout, updating UI
                        WorkoutLogUtils.addExerciseToWorkout(workout, choice.wod)
                        updateListVisibility()
                        binding.wodList.adapter?.notifyDataSetChanged()
                        wodAdded = true
                    }
                }

                // Leaving here with nothing added closes this screen too, when the result marks
                // the generator as started by the middle man.
                if (startedByMiddleMan && !wodAdded) {
                    // we caused the generate wod activity to be launched, so cancel
                    // editing this workout if the generate wod activity doesn't add anything
                    finish()
                }
            }
            ACTIVITY_REQUEST_FEED_WOD -> Logger2.debug("feed activity view response!")
            ACTIVITY_REQUEST_PURCHASE -> {
                // A cancelled result or a missing intent does nothing, and pendingWodDef stays set
                // until loadWorkoutState clears it.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (intent.getBooleanExtra(PurchaseActivity.didValidatePurchasedKeyName(), false)
                    ) {
                        // item purchased, so add the pending item to this workout
                        addWodDef(pendingWodDef)
                        pendingWodDef = null
                    } else {
                        // Without a validated purchase, the upgrade prompt is shown and
                        // pendingWodDef is kept.
                        PurchaseActivity.showOpenWodsUpgrade(this)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Listener callbacks that this screen does not act on.
     */
    override fun onResultsClicked(existingResults: WodResult2) {}
    override fun onWodPreview(wod: Wod) {}
    override fun onAddAsCustomWod(wod: Wod) {}
    override fun onRecordResults(
            wod: Wod,
            results: WodResult2?
    ) {}

    /**
     * Runs as soon as a feed entry is delivered: it creates a wod from the entry content and opens
     * the wod editor, like addNewWod.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedEntryViewActivity.AddAsWodEvent) {
        // remove the sticky event, then add a wod from the feed entry
        eventBus.removeStickyEvent(FeedEntryViewActivity.AddAsWodEvent::class.java)

        val newWod = workoutService.createWod()
        newWod.description = event.feedEntry.content
        workoutService.saveHandle(
                WodChoice(newWod, false)
        )
        startActivity(Intent(this, WodAddOrEditActivity::class.java))
    }

    // events to be broadcast
    class ActionEvent constructor(val action: ActivityAction) : Event()

    /**
     * Enum constants are singletons, so the identity checks match like ==; NONE matches no branch
     * and does nothing.
     */
    private fun handleAction(event: ActionEvent) {
        when {
            // true asks the generator to close after a cancel, since this action started it.
            event.action === ActivityAction.GENERATE_WOD -> launchGenerateWod(true)
            event.action === ActivityAction.CHOOSE_WOD -> showChooseWodDialog()
            event.action === ActivityAction.NEW_WOD -> {
                addNewWod()
                updateListVisibility()
                binding.wodList.adapter?.notifyDataSetChanged()
            }
            event.action === ActivityAction.FEED_WOD -> {
                openFeedChooser()
                updateListVisibility()
                binding.wodList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sticky delivery lets an action posted before this screen registered still reach it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActionEvent) {
        // defer processing until resume
        pendingAction = event

        // remove the sticky event
        eventBus.removeStickyEvent(ActionEvent::class.java)
    }

    /**
     * The keyboard is hidden first, then the workout is merged and set back as current, and the
     * screen closes after a toast.
     */
    fun saveWorkout() {
        // hide keyboard
        ActivityUtils.hideKeyboard(this)

        // save workout
        workoutService.mergeEntry(workout)
        // The entry is merged before being removed, so the edits are stored before currentWorkout is
        // dropped.
        workoutService.setCurrentWorkout(workout)

        // show a success toast
        Toast.makeText(this, R.string.toast_save_workout, Toast.LENGTH_LONG).show()

        finish()
    }

    /**
     * closeAfterCanceled goes to the generator through its extras; the result comes back under
     * ACTIVITY_REQUEST_GENERATE_WOD.
     */
    private fun launchGenerateWod(closeAfterCanceled: Boolean) {
        val intent = Intent(this, GenerateWodActivity::class.java)
        intent.putExtras(GenerateWodActivity.buildExtras(closeAfterCanceled))
        startActivityForResult(intent, ACTIVITY_REQUEST_GENERATE_WOD)
    }

    private fun launchPurchase() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtras(PurchaseActivity.createArguments("open_wods_upgrade"))
        startActivityForResult(intent, ACTIVITY_REQUEST_PURCHASE)
    }

    /**
     * The blank wod is handed to the store as the current wod choice, which WodAddOrEditActivity
     * is then opened to edit.
     */
    private fun addNewWod() {
        // add a new wod and go to WodAddOrEditActivity
        val newWod = workoutService.createWod()
        workoutService.saveHandle(
                WodChoice(newWod, false)
        )

        Logger2.debug("add wod touched")
        val wvIntent = Intent(this, WodAddOrEditActivity::class.java)
        startActivity(wvIntent)
    }

    /**
     * The choice comes back through choiceListener, which adds it or routes it through the
     * purchase step.
     */
    private fun showChooseWodDialog() {
        val wods: List<Entity<Long, String, WodDef>> = workoutService.listStandardWodDefs(false)

        WodAddChoiceDialog(
                this,
                getString(R.string.dialog_title_choose_wod),
                getString(R.string.dialog_choose_wod_search_hint),
                wods,
                choiceListener
        ).show()
    }

    private fun openFeedChooser() {
        val feedIntent = Intent(this, FeedViewActivity::class.java)
        feedIntent.putExtras(FeedViewActivity.makeExtras(true))
        startActivityForResult(feedIntent, ACTIVITY_REQUEST_FEED_WOD)
    }

    /**
     * Details are loaded into wodDef before it is mapped to a Wod and added to the workout.
     */
    private fun addWodDef(wodDef: WodDef?) {
        workoutService.loadWodDefDetails(wodDef)

        // add wod to the workout
        val wod = ExerciseMapper.toModel(wodDef)
        WorkoutLogUtils.addExerciseToWorkout(workout, wod)

        updateListVisibility()
        binding.wodList.adapter?.notifyDataSetChanged()
    }

    private fun onWorkoutDateClicked() {
        workout?.workoutDate?.let {
            // The picker is seeded in the device zone, matching the zone onDateSet writes in; a
            // null workout or date opens nothing.
            val date = it.clone() as Calendar
            date.timeZone = TimeZone.getDefault()
            val datePickerBuilder =
                    CalendarDatePickerDialogFragment()
                            .setOnDateSetListener(this)
                            .setFirstDayOfWeek(
                                    Calendar.SUNDAY
                            )
                            .setPreselectedDate(
                                    date[Calendar.YEAR],
                                    date[Calendar.MONTH],
                                    date[Calendar.DAY_OF_MONTH]
                            )
                            .setDoneText("SUBMIT")
                            .setCancelText("CANCEL")
            datePickerBuilder.show(supportFragmentManager, DATE_PICKER_TAG)
        }
    }

    private fun onWorkoutTimeClicked() {
        workout?.workoutDate?.let {
            val date = it.clone() as Calendar
            date.timeZone = TimeZone.getDefault()
            val timePickerBuilder =
                    RadialTimePickerDialogFragment()
                            .setOnTimeSetListener(this)
                            .setStartTime(
                                    date[Calendar.HOUR_OF_DAY],
                                    date[Calendar.MINUTE]
                            )
                            .setDoneText("SUBMIT")
                            .setCancelText("CANCEL")
            timePickerBuilder.show(supportFragmentManager, TIME_PICKER_TAG)
        }
    }

    /**
     * Each call builds a new adapter and sets it again on the list; if workout is null, adapter
     * keeps its last value.
     */
    private fun refreshWorkoutList() {
        updateListVisibility()
        updateDateTimeTexts()
        binding.wodList.setScrollingEnabled(true)
        binding.wodList.setDragListListener(
                object : DragListView.DragListListener {
                    override fun onItemDragStarted(position: Int) {
                        Logger2.debug("drag started")
                    }

                    override fun onItemDragEnded(
                            fromPosition: Int,
                            toPosition: Int
                    ) {
                        Logger2.debug("drag ended")
                        // update workout wod order
                        ListReorderer.moveItem(
                                workout?.wods,
                                fromPosition,
                                toPosition
                        )
                    }

                    override fun onItemDragging(
                            itemPosition: Int,
                            x: Float,
                            y: Float
                    ) {
                        Logger2.debug("dragging...")
                    }
                }
        )

        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL

        // The weight unit falls back to LB when there is no user state.
        workout?.let { adapter =
                WorkoutAdapter(
                        it,
                        userEntity?.weightUnits ?: WeightUnit.LB,
                        R.id.image_reorder_grab,
                        true,
                        false,
                        true,
                        this
                ) }

        binding.wodList.setLayoutManager(lm)
        binding.wodList.setAdapter(adapter, false)
        binding.wodList.setCanDragHorizontally(false)
    }

    /**
     * Clears any held wod def and takes the baseline copy at the same moment the workout is read,
     * so the comparison starts from an unchanged workout.
     */
    private fun loadWorkoutState() {
        pendingWodDef = null
        userEntity = userService.getState()

        workout = workoutService.currentWorkout
        originalWorkout = WorkoutLogUtils.copyWorkoutLog(workout, true)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { bar ->
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        }
    }

    private fun updateListVisibility() {
        // A null workout or a null wod list counts as zero wods and shows the empty text.
        if ((workout?.wods?.size ?: 0) > 0) {
            binding.wodList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        } else {
            binding.wodList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        }
    }

    private fun updateDateTimeTexts() {
        binding.workoutDateEdit.setText(
                WorkoutLogUtils.formatLongDate(workout?.workoutDate))
        binding.workoutTimeEdit.setText(
                WorkoutLogUtils.formatTime(workout?.workoutDate))
    }

    /**
     * True when the live workout differs from the snapshot taken at load; back uses it to decide
     * whether to ask before leaving.
     */
    fun hasUnsavedChanges(): Boolean {
        return WorkoutLogUtils.workoutsDiffer(workout, originalWorkout)
    }

    /**
     * Actions another screen can ask this one to run through ActionEvent.
     */
    enum class ActivityAction {
        NONE,
        NEW_WOD,
        CHOOSE_WOD,
        FEED_WOD,
        GENERATE_WOD
    }

    companion object {

        /**
         * Request codes that let onActivityResult tell the three launched screens apart.
         */
        private const val ACTIVITY_REQUEST_GENERATE_WOD = 97
        private const val ACTIVITY_REQUEST_FEED_WOD = 98
        private const val ACTIVITY_REQUEST_PURCHASE = 99

        /**
         * Fragment manager tags for the two picker dialogs.
         */
        private const val DATE_PICKER_TAG = "fragTagDatePicker"
        private const val TIME_PICKER_TAG = "fragTagTimePicker"
    }
}
