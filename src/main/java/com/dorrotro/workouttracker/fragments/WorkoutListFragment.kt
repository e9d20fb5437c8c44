/*
 * Shows the signed-in user's workouts as either a list or a calendar, lets the user narrow them by
 * category filters and exercise search, and starts the editor or viewer activities. onStart loads
 * every workout into allWods. updateFilters then rebuilds visibleWods from allWods using the
 * category and exercise predicates. The list adapter and the calendar both read visibleWods
 * through getWorkouts, and an event is posted so they refresh. Events received on the bus open,
 * copy or delete a workout. Injection must finish before the bus is used, and feed arguments read
 * in onViewCreated are only acted on in onResume.
 */
package com.dorrotro.workouttracker.fragments

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.ContextCompat

import backup.BackupController
import app.calc.WorkoutLogUtils
import app.binding.ActivityBottomWorkoutListBinding
import events.EventBus
import events.EventBusListener
import app.feed.Feed
import app.feed.FeedEntry
import filter.FilterHelper
import app.db.model.Category
import app.db.model.LabeledFilter
import app.db.model.ResultCallback
import app.db.model.WodDef
import app.db.model.Workout
import app.db.model.WorkoutProvider
import app.db.model.containsWodDef
import app.db.model.hasWodOfType
import prefs.SharedPrefHelper
import app.listui.FilterSheet
import app.util.AppUtils
import app.util.CollectionUtils
import app.util.DateUtil
import app.util.MenuIcons
import app.util.ViewUtils
import app.util.WorkoutListCallbacks

import calendar.CalendarFragment
import calendar.WorkoutListAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.leinardi.android.speeddial.SpeedDialView
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.activities.FeedEntryViewActivity
import com.dorrotro.workouttracker.activities.RootBottomNavActivity
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity
import com.dorrotro.workouttracker.activities.WorkoutViewActivity
import com.dorrotro.workouttracker.dialogs.FilterableKeyValueDataChoiceDialog

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import repository.Connection
import repository.DataStore
import repository.ReminderScheduler
import timber.log.Timber

/**
 * Acts as the WorkoutProvider for both the list adapter and the calendar, and as the
 * WorkoutListCallbacks target for the adapter, so both child fragments pull their data from this
 * fragment.
 */
class WorkoutListFragment : AlertFragment(), EventBusListener, WorkoutProvider, WorkoutListCallbacks {
    /**
     * Inflated in onCreate, not onCreateView, so the same root view is returned each time
     * onCreateView runs.
     */
    private lateinit var binding: ActivityBottomWorkoutListBinding
    /**
     * Stays null until onCreateOptionsMenu runs, which is why toggleCalendar checks it before
     * changing the toggle icon.
     */
    private var optionsMenu: Menu? = null

    @Inject
    lateinit var workoutService: DataStore

    @Inject
    lateinit var userService: Connection

    @Inject
    lateinit var settingsStore: BackupController

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var rateMeService: ReminderScheduler

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Both are built in onCreate and only placed into their containers as child fragments in
     * onViewCreated.
     */
    private var workoutAdapter: WorkoutListAdapter? = null
    private var workoutCalendar: CalendarFragment? = null

    /**
     * Set by the sticky AddAsWodEvent and consumed at most once in onResume, which then resets it.
     */
    private var showAddOnResume = false
    /**
     * Read from the fragment arguments in onViewCreated; the entry opens in onResume only when
     * both values are non-null, and both are then cleared so it does not reopen.
     */
    private var pendingFeed: Feed? = null
    private var pendingFeedEntry: FeedEntry? = null
    private var filterSheet: FilterSheet? = null
    private var filterHelper: FilterHelper<Workout>? = null

    /**
     * Starts true, and the list container is hidden after the first layout in onViewCreated so the
     * views match this flag.
     */
    var isCalendarShowing = true
        private set

    /**
     * allWods holds everything last loaded, while visibleWods is the filtered subset; getWorkouts
     * hands out visibleWods itself, so it is cleared and refilled in place rather than reassigned.
     */
    private val allWods: MutableList<Workout> = ArrayList()
    private val visibleWods: MutableList<Workout> = ArrayList()
    /**
     * defTypeFilters is replaced wholesale when the filter sheet reports changes, while wodFilters
     * grows one entry per search selection and shrinks through removeWodIdFilter.
     */
    private val defTypeFilters = ArrayList<LabeledFilter<Workout, Category>>()
    private val wodFilters = ArrayList<LabeledFilter<Workout, WodDef>>()

    /**
     * Each action starts the editor with its matching ActivityAction, closes the dial and returns
     * true; unknown ids return false. The listener is attached only between onResume and onPause.
     */
    private val speedDialListener: SpeedDialView.OnActionSelectedListener =
        SpeedDialView.OnActionSelectedListener { actionItem ->
            when (actionItem.id) {
                R.id.action_fab_generate_random_wod -> {
                    startWorkoutEditor(WorkoutAddOrEditActivity.ActivityAction.GENERATE_WOD)
                    binding.addWorkoutSpeedDialView.close()
                    true
                }
                R.id.action_fab_add_custom_wod -> {
                    startWorkoutEditor(WorkoutAddOrEditActivity.ActivityAction.NEW_WOD)
                    binding.addWorkoutSpeedDialView.close()
                    true
                }
                R.id.action_fab_add_existing_wod -> {
                    startWorkoutEditor(WorkoutAddOrEditActivity.ActivityAction.CHOOSE_WOD)
                    binding.addWorkoutSpeedDialView.close()
                    true
                }
                R.id.action_fab_add_feed_wod -> {
                    startWorkoutEditor(WorkoutAddOrEditActivity.ActivityAction.FEED_WOD)
                    binding.addWorkoutSpeedDialView.close()
                    true
                }
                else -> false
            }
        }

    /**
     * The adapter and calendar are given this fragment as their data source before they are
     * attached in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomWorkoutListBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)
        workoutAdapter = WorkoutListAdapter().apply {
            setWorkoutProvider(this@WorkoutListFragment)
            setListCallbacks(this@WorkoutListFragment)
        }
        workoutCalendar = CalendarFragment().apply { dataSource = this@WorkoutListFragment }
        // Injection must come before eventBus.register, because eventBus is a lateinit field and
        // reading it before it is injected throws UninitializedPropertyAccessException.
        WorkoutTrackerApplication.getAppComponent().injectWorkoutListFragment(this)
        eventBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as RootBottomNavActivity).setToolbarTitle("Workouts")

        // These keys are the ones written by createArgs; a missing key just leaves the pending
        // value null.
        arguments?.let {
            pendingFeed = it.getParcelable(KEY_LAUNCHED_FROM_FEED)
            pendingFeedEntry = it.getParcelable(KEY_LAUNCHED_FROM_FEED_ENTRY)
        }

        // Every view creation is recorded with rateMeService, which later decides when
        // showRateDialogIfDue prompts.
        rateMeService.recordLaunch(DateUtil.nowGmt())

        // Each category chosen in the filter sheet becomes a LabeledFilter whose predicate keeps
        // workouts that have a wod of that category; the index argument is ignored.
        filterHelper = FilterHelper(
            requireActivity(),
            workoutService,
            object : FilterHelper.FilterFactory<Workout> {
                override fun create(wodDefType: Category): LabeledFilter<Workout, Category> {
                    return LabeledFilter<Workout, Category>(
                        wodDefType,
                        object : CollectionUtils.Predicate<Workout> {
                            override fun test(rule: Workout, index: Int): Boolean {
                                return rule.hasWodOfType(wodDefType)
                            }
                        })
                }
            },
            true
        )
        filterHelper!!.setFilterListener(object : FilterHelper.FilterListener<Workout> {
            override fun onFilterOpened() {
                // Opening the filter sheet switches to the list view so the filtered result is
                // visible.
                if (isCalendarShowing) {
                    toggleCalendar()
                }
            }

            override fun onFilterClosed() {}
            // Category filters are replaced rather than merged: the list is cleared, then
            // addDefTypeFilters appends the new set and reapplies all filters.
            override fun onFiltersChanged(filterWodDefTypes: List<LabeledFilter<Workout, Category>>) {
                defTypeFilters.clear()
                addDefTypeFilters(filterWodDefTypes)
            }
        })
        filterSheet = filterHelper!!.createFilterSheet()
        workoutAdapter!!.setFilterHelper(filterHelper)

        childFragmentManager.beginTransaction().apply {
            replace(R.id.workout_list, workoutAdapter!!)
            replace(R.id.workout_calendar, workoutCalendar!!)
            commit()
        }

        // The global-layout listener removes itself on its first call, so the list slides away
        // only once, after it has been laid out; the calendar stays as the first view shown.
        binding.workoutList.viewTreeObserver.run {
            if (isAlive) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.workoutList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        ViewUtils.slideDownAndHide(binding.workoutList, null)
                    }
                })
            }
        }

        binding.addWorkoutSpeedDialView.inflate(R.menu.menu_fab_add_wod)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While the calendar is showing this picks the list container, otherwise the calendar
        // container; it is set to GONE and, after the next layout, the matching slide-and-hide
        // call runs once.
        var showing = if (isCalendarShowing) binding.workoutList else binding.workoutCalendar
        showing.visibility = View.GONE
        val showingTreeObserver = showing.viewTreeObserver
        if (showingTreeObserver.isAlive) {
            showingTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    showing.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isCalendarShowing) {
                        ViewUtils.slideDownAndHide(showing, null)
                    } else {
                        ViewUtils.slideUpAndHide(showing, null)
                    }
                }
            })
        }
    }

    /**
     * Reloading on every start means returning from the editor or viewer shows any added, changed
     * or deleted workouts.
     */
    override fun onStart() {
        super.onStart()
        loadWorkouts()
    }

    override fun onResume() {
        super.onResume()
        binding.addWorkoutSpeedDialView.setOnActionSelectedListener(speedDialListener)
        // An opened feed entry takes precedence; if both a feed entry and showAddOnResume are
        // pending, the add request stays set for the next resume.
        if (pendingFeed != null && pendingFeedEntry != null) {
            openFeedEntry(pendingFeed!!, pendingFeedEntry!!)
            pendingFeed = null
            pendingFeedEntry = null
        } else if (showAddOnResume) {
            showAddOnResume = false
            startWorkoutEditor(WorkoutAddOrEditActivity.ActivityAction.NONE)
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener while paused pairs with attaching it in onResume, so dial actions
        // are ignored while the fragment is not resumed.
        binding.addWorkoutSpeedDialView.setOnActionSelectedListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the fragment keeps receiving events while
        // stopped but not after it is destroyed.
        eventBus.unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_workout_list, menu)
        optionsMenu = menu
    }

    /**
     * Filter and search both switch to the list view first, because their results show in the list
     * rather than the calendar.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_toggle_calendar -> {
                toggleCalendar()
                return true
            }
            R.id.action_filter -> {
                if (isCalendarShowing) {
                    toggleCalendar()
                }
                filterSheet?.let {
                    if (!it.isShowing()) {
                        it.show()
                    }
                }
                return true
            }
            R.id.action_search -> {
                if (isCalendarShowing) {
                    toggleCalendar()
                }
                showExerciseSearch()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the live visibleWods list, so callers see later filter changes without asking again.
     */
    override fun getWorkouts(): MutableList<Workout> = visibleWods

    override fun hasActiveFilters(): Boolean {
        // True as soon as any exercise or category filter exists, for example one search selection
        // and no categories gives 1 + 0 > 0.
        return wodFilters.size + defTypeFilters.size > 0
    }

    private fun loadWorkouts() {
        // The progress indicator shown here is cleared by onComplete in both the result and the
        // error path.
        onProgress(R.string.progress_loading)
        workoutService.loadEntriesAsync(
            userService.session,
            object : ResultCallback<List<Workout>?> {
                override fun onResult(workouts: List<Workout>?) {
                    onComplete()
                    // A null result leaves allWods empty rather than keeping the old workouts.
                    allWods.clear()
                    if (workouts != null) {
                        allWods.addAll(workouts)
                    }
                    // Passing null appends no new filters, so this just reapplies the current
                    // filters to the freshly loaded workouts.
                    addDefTypeFilters(null)
                    // The dialogs need a context, so they are skipped when the result arrives
                    // after the fragment is detached; the what's-new dialog takes precedence, and
                    // the rate prompt is only tried when it was not shown.
                    if (isAdded) {
                        if (!showWhatsNewIfNeeded()) {
                            showRateDialogIfDue()
                        }
                    } else {
                        Timber.d("sas: no check for dialogs... fragment not attached to activity")
                    }
                }

                override fun onError(e: Throwable) {
                    onComplete()
                    // Errors are shown to the user with the exception message and logged; allWods
                    // and visibleWods keep their previous contents.
                    showError(e.message)
                    Timber.e(e)
                }
            }
        )
    }

    private fun showRateDialogIfDue(): Boolean {
        val now = DateUtil.nowGmt()
        // The same timestamp is used for the check and for remindLater, so the postponement counts
        // from when the prompt appeared. Being non-cancelable forces one of the three choices.
        if (rateMeService.shouldShowPrompt(now)) {
            MaterialDialog.Builder(requireContext())
                .title(R.string.title_rate_me)
                .content(R.string.message_rate_me)
                .positiveText(R.string.button_rate)
                .negativeText(R.string.button_rate_later)
                .neutralText(R.string.button_rate_never)
                .cancelable(false)
                .onPositive { dialog, which -> rateMeService.rateNow(true, requireActivity()) }
                .onNegative { dialog, which -> rateMeService.remindLater(now) }
                .onNeutral { dialog, which -> rateMeService.neverAskAgain() }
                .show()
            return true
        }
        return false
    }

    // The what's-new dialog is shown once, only for version code 280
    private fun showWhatsNewIfNeeded(): Boolean {
        // The second value of the version info is the version code; the !! throws if it is null,
        // before the version check runs.
        val versionInfo = AppUtils.getAppVersion(requireContext())
        if (!sharedPrefHelper.hasSeenWhatsNew(versionInfo.second!!) &&
            versionInfo.second == 280
        ) {
            sharedPrefHelper.setSeenWhatsNew(versionInfo.second!!, true)
            showWhatsNewDialog()
            return true
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataStore.LinkEvent) {
        // The chosen workout becomes the current one before the viewer starts, because the viewer
        // is given no extras.
        workoutService.setCurrentWorkout(event.workout)
        startActivity(Intent(requireContext(), WorkoutViewActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: Connection.ConnectionResult?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataStore.CounterEvent) {
        // The copy is made with false as the second argument, then renamed, for example "Copy of "
        // followed by the summary of the copied workout, and dated now so it is saved as a new
        // entry.
        val workout = WorkoutLogUtils.copyWorkoutLog(event.workout, false)
        val copyName = String.format(
            "Copy of %s",
            WorkoutLogUtils.buildWorkoutSummary(workout)
        )
        workout.workoutDate = DateUtil.nowGmt()
        workout.name = copyName
        workoutService.setCurrentWorkout(workout)
        // The NONE action is posted sticky before the editor starts, so the editor can still pick
        // it up after it registers.
        eventBus.postSticky(
            WorkoutAddOrEditActivity.ActionEvent(
                WorkoutAddOrEditActivity.ActivityAction.NONE
            )
        )
        startActivity(Intent(requireContext(), WorkoutAddOrEditActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataStore.ItemEvent) {
        // The toast appears before the reload finishes; loadWorkouts then rebuilds allWods and
        // reapplies the filters.
        workoutService.deleteEntry(event.workout)
        Toast.makeText(requireContext(), R.string.toast_workout_deleted, Toast.LENGTH_LONG)
            .show()
        loadWorkouts()
    }

    /**
     * Sticky delivery means the event is received even when it was posted before this fragment
     * registered; it only sets a flag that onResume acts on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeedEntryViewActivity.AddAsWodEvent) {
        if (event.isAddNewWorkout) {
            showAddOnResume = true
        }
    }

    private fun openFeedEntry(parentFeed: Feed, subjectEntry: FeedEntry) {
        // The parent feed and the entry travel as extras built by the viewer activity's own
        // buildArgs.
        val intent = Intent(requireContext(), FeedEntryViewActivity::class.java)
        intent.putExtras(
            FeedEntryViewActivity.buildArgs(
                parentFeed,
                subjectEntry
            )
        )
        startActivity(intent)
    }

    private fun showExerciseSearch() {
        // Choices come from allWods, not visibleWods, so exercises from workouts hidden by current
        // filters can still be searched.
        val exercises = collectExerciseChoices(allWods)
        val exerciseDialog = FilterableKeyValueDataChoiceDialog(
            requireContext(),
            getString(R.string.dialog_title_search),
            getString(R.string.dialog_choose_exercise_search_hint),
            exercises
        )
        exerciseDialog.selectionListener =
            object : FilterableKeyValueDataChoiceDialog.ItemSelectionListener<WodDef> {
                // The dialog is dismissed for every selection; a null selection adds no filter.
                public override fun onSelected(selection: WodDef?) {
                    exerciseDialog.dismissIfShowing()
                    selection?.let {
                        addWodFilter(it)
                    }
                }
            }
        exerciseDialog.show()
    }

    private fun collectExerciseChoices(workouts: List<Workout>): List<WodDef> {
        val exercises = ArrayList<WodDef>()
        // De-duplicates by wodDefId with the first seen entry winning; wods with a null id are
        // skipped. Null wodDef values are dropped at the end, and the order follows the HashMap,
        // not the workouts.
        val map = HashMap<Long, WodDef?>()
        for (workout in workouts) {
            for (wod in workout.wods) {
                if (wod.wodDefId != null && !map.containsKey(wod.wodDefId)) {
                    map[wod.wodDefId] = wod.wodDef
                }
            }
        }
        exercises.addAll(map.values.filterNotNull())
        return exercises
    }

    private fun showWhatsNewDialog() {
        // The launcher icon is fetched with !!, so a missing drawable throws here.
        MaterialDialog.Builder(requireContext())
            .icon(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher)!!
            )
            .title(R.string.dialog_title_whats_new)
            .content(getString(R.string.dialog_message_whats_new))
            .positiveText(R.string.btn_ok)
            .onPositive { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Does nothing when userService.userId is null, so no editor opens. Otherwise the sticky
     * action event is posted before the activity starts.
     */
    private fun startWorkoutEditor(action: WorkoutAddOrEditActivity.ActivityAction) {
        val currentUserId = userService.userId
        if (currentUserId != null) {
            // A fresh workout for this user becomes the current one, so every speed-dial action
            // starts the editor from an empty workout.
            val currentWorkout = workoutService.createWorkout(currentUserId)
            workoutService.setCurrentWorkout(currentWorkout)
            eventBus.postSticky(
                WorkoutAddOrEditActivity.ActionEvent(action)
            )
            startActivity(
                Intent(
                    context,
                    WorkoutAddOrEditActivity::class.java
                )
            )
        }
    }

    private fun toggleCalendar() {
        // The flag flips first, so the icon set afterwards points to the other view: while the
        // calendar is shown the button offers the list icon, and the reverse.
        isCalendarShowing = !isCalendarShowing
        if (isCalendarShowing) {
            if (optionsMenu != null) {
                MenuIcons.setItemIcon(
                    optionsMenu!!,
                    requireContext(),
                    R.id.action_toggle_calendar,
                    R.drawable.ic_baseline_view_list_24
                )
            }
            ViewUtils.slideDownAndHide(binding.workoutList, null)
            ViewUtils.restoreView(binding.workoutCalendar)
        } else {
            if (optionsMenu != null) {
                MenuIcons.setItemIcon(
                    optionsMenu!!,
                    requireContext(),
                    R.id.action_toggle_calendar,
                    R.drawable.ic_calendar_tool_for_time_organization
                )
            }
            ViewUtils.slideUpAndHide(binding.workoutCalendar, null)
            ViewUtils.restoreView(binding.workoutList)
        }
    }

    private fun addWodFilter(wodDef: WodDef) {
        // Each search selection adds exactly one filter whose predicate keeps workouts containing
        // that exercise; selecting the same exercise twice adds two equal filters.
        val newFilters = ArrayList<LabeledFilter<Workout, WodDef>>()
        newFilters.add(
            LabeledFilter<Workout, WodDef>(
                wodDef,
                object : CollectionUtils.Predicate<Workout> {
                    override fun test(rule: Workout, index: Int): Boolean {
                        return rule.containsWodDef(wodDef)
                    }
                })
        )
        updateFilters(newFilters, null)
    }

    private fun addDefTypeFilters(newFilters: List<LabeledFilter<Workout, Category>>?) {
        // A null list here means nothing is appended and the current filters are simply reapplied.
        updateFilters(null, newFilters)
    }

    /**
     * Filters are appended, never replaced. A null argument leaves that list as it is, and (null,
     * null) just reapplies the current filters. The adapter gets the filter lists before the
     * visible workouts are rebuilt, and is refreshed after; then the calendar is told to refresh.
     */
    fun updateFilters(
        newWodFilters: List<LabeledFilter<Workout, WodDef>>?,
        newDefTypeFilters: List<LabeledFilter<Workout, Category>>?
    ) {
        // For example, with wodFilters holding exercise A, a call with [B] leaves [A, B] and
        // applies both.
        newWodFilters?.let { wodFilters.addAll(it) }
        newDefTypeFilters?.let { defTypeFilters.addAll(it) }

        val defTypePredicates: List<CollectionUtils.Predicate<Workout>> =
            toFilterPredicates<Category>(defTypeFilters)
        val wodPredicates: List<CollectionUtils.Predicate<Workout>> = toFilterPredicates<WodDef>(wodFilters)
        // The adapter gets the same list instances that are held here, not copies made for it.
        workoutAdapter!!.setActiveFilters(defTypeFilters, wodFilters)
        applyFilteredWods(
            defTypePredicates,
            wodPredicates
        )
        workoutAdapter!!.refresh()
        eventBus.post(WorkoutProvider.WorkoutProviderDefault())
    }

    /**
     * Keeps filter order and yields one predicate per filter; an empty filter list gives an empty
     * predicate list.
     */
    private fun <T> toFilterPredicates(filters: List<LabeledFilter<Workout, T>>): MutableList<CollectionUtils.Predicate<Workout>> {
        val defTypePredicates =
            ArrayList<CollectionUtils.Predicate<Workout>>(filters.size)
        for (filter in filters) {
            defTypePredicates.add(
                filter.predicate
            )
        }
        return defTypePredicates
    }

    override fun removeWodIdFilter(wodDefId: Long) {
        // Every exercise filter whose value id matches is removed, so duplicates of one exercise
        // all go at once; then the remaining filters are reapplied.
        val removals = CollectionUtils.filter(
            wodFilters,
            CollectionUtils.Predicate<LabeledFilter<Workout, WodDef>> { filter, index ->
                filter.value.id == wodDefId
            })
        for (removal in removals) {
            wodFilters.remove(removal)
        }
        updateFilters(null, null)
    }

    private fun applyFilteredWods(
        defTypeFilters: List<CollectionUtils.Predicate<Workout>>,
        wodFilters: List<CollectionUtils.Predicate<Workout>>
    ) {
        // Category predicates come first, then exercise predicates; the combined list goes to
        // CollectionUtils.filterAny.
        val filters = ArrayList<CollectionUtils.Predicate<Workout>>()
        filters.addAll(defTypeFilters)
        filters.addAll(wodFilters)
        val unified: List<Workout>
        val wods: MutableList<Workout>
        // With no predicates the whole of allWods becomes visible without calling the filter
        // helper.
        if (filters.size == 0) {
            unified = allWods
        } else {
            unified = CollectionUtils.filterAny(allWods, filters)
        }
        // visibleWods is cleared and refilled rather than replaced, keeping the reference held
        // through getWorkouts valid.
        wods = visibleWods
        wods.clear()
        wods.addAll(unified)
    }

    companion object {
        private const val KEY_LAUNCHED_FROM_FEED = "launchedFromNotificationFeed"
        private const val KEY_LAUNCHED_FROM_FEED_ENTRY = "launchedFromNotificationFeedEntry"

        /**
         * Either argument may be null; onResume opens the feed entry only when both were supplied.
         */
        fun createArgs(launchedFromNotificationFeed: Feed?, launchedFromNotificationFeedEntry: FeedEntry?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_LAUNCHED_FROM_FEED, launchedFromNotificationFeed)
            bundle.putParcelable(KEY_LAUNCHED_FROM_FEED_ENTRY, launchedFromNotificationFeedEntry)
            return bundle
        }
    }
}
