/*
 * A Fragment that lists a provider's workouts in a RecyclerView and shows the active filters as
 * chips. The host hands in the provider, the list callbacks, the FilterHelper and the active
 * filters through setters, and refresh turns that state into rows, chips and visibility. Row taps
 * and long presses come back through WorkoutActionListener and leave as events on the EventBus, so
 * the list itself changes only on the next refresh.
 */
package calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WorkoutListFragmentBinding
import app.db.model.Category
import app.db.model.LabeledFilter
import app.db.model.WodDef
import app.db.model.Workout
import app.db.model.WorkoutProvider
import app.dialogs.CloneDeleteDialog
import app.dialogs.CloneWorkoutDialog
import app.dialogs.DeleteConfirmDialog
import app.util.WorkoutListCallbacks
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.google.android.material.chip.Chip
import events.EventBus
import filter.FilterHelper
import repository.DataStore

/**
 * The list pane of the Workouts tab: the provider's filtered workouts, with a chip for each active
 * filter above them. A WOD chip's close icon drops that filter; a type chip opens the filter sheet.
 * A tap views a workout, a long press offers clone or delete, as on the calendar.
 */
class WorkoutListAdapter : Fragment(), app.adapter.WorkoutListAdapter.WorkoutActionListener {
    lateinit var eventBus: EventBus
    lateinit var workoutService: DataStore

    /**
     * Non-null only between onCreateView and onDestroyView. refresh checks it, so a call before or
     * after the view exists does nothing.
     */
    private var binding: WorkoutListFragmentBinding? = null
    private var workoutProvider: WorkoutProvider? = null
    private var listCallbacks: WorkoutListCallbacks? = null
    private var filterHelper: FilterHelper<Workout>? = null
    private var defTypeFilters: List<LabeledFilter<Workout, Category>> = ArrayList()
    private var wodFilters: List<LabeledFilter<Workout, WodDef>> = ArrayList()
    /**
     * This is the one list handed to the row adapter. refresh clears and refills this same object
     * instead of replacing it.
     */
    private val workouts = ArrayList<Workout>()

    fun setWorkoutProvider(provider: WorkoutProvider) {
        workoutProvider = provider
    }

    fun setListCallbacks(callbacks: WorkoutListCallbacks) {
        listCallbacks = callbacks
    }

    fun setFilterHelper(helper: FilterHelper<Workout>?) {
        filterHelper = helper
    }

    /**
     * Only stores the lists; the chips change on the next refresh.
     */
    fun setActiveFilters(
        defTypeFilters: List<LabeledFilter<Workout, Category>>,
        wodFilters: List<LabeledFilter<Workout, WodDef>>
    ) {
        this.defTypeFilters = defTypeFilters
        this.wodFilters = wodFilters
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView draws rows, so eventBus is set before any row can
        // be tapped.
        WorkoutTrackerApplication.getAppComponent().injectWorkoutListAdapter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = WorkoutListFragmentBinding.inflate(inflater, container, false)
        binding = views
        views.workoutList.layoutManager = LinearLayoutManager(context)
        // This fragment is the row adapter's listener, so row taps reach onWorkoutClick and
        // onWorkoutLongClick.
        views.workoutList.adapter = app.adapter.WorkoutListAdapter(workouts, this)
        views.swipeRefreshLayout.setOnRefreshListener {
            refresh()
            // refresh runs synchronously, so the spinner can stop at once.
            views.swipeRefreshLayout.isRefreshing = false
        }
        refresh()
        return views.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rereads the provider's workouts and redraws the rows, the filter chips and the empty text.
     * Before the view exists there is nothing to draw; onCreateView calls it then.
     */
    fun refresh() {
        val views = binding ?: return
        workouts.clear()
        // With no provider set, the list stays empty and the empty text shows.
        workoutProvider?.let { workouts.addAll(it.workouts) }
        views.workoutList.adapter?.notifyDataSetChanged()
        views.workoutListEmpty.visibility = if (workouts.isEmpty()) View.VISIBLE else View.GONE

        // Cleared first so that repeated refreshes do not stack duplicate chips.
        views.filterChipContainer.removeAllViews()
        for (filter in defTypeFilters) {
            views.filterChipContainer.addView(Chip(requireContext()).apply {
                text = filter.value.name
                // A type chip has no close icon. A tap builds a new sheet, which reloads the types
                // from the DataStore.
                setOnClickListener { filterHelper?.createFilterSheet()?.show() }
            })
        }
        for (filter in wodFilters) {
            views.filterChipContainer.addView(Chip(requireContext()).apply {
                text = filter.value.name
                isCloseIconVisible = true
                // Only tells the callbacks; this chip stays until refresh runs with the new
                // wodFilters.
                setOnCloseIconClickListener { listCallbacks?.removeWodIdFilter(filter.value.id) }
            })
        }
        // Follows the callbacks' answer, not the chip lists, so with no callbacks set the chips
        // stay hidden.
        views.filterDisplayContainer.visibility =
            if (listCallbacks?.hasActiveFilters() == true) View.VISIBLE else View.GONE
    }

    override fun onWorkoutClick(workout: Workout) {
        eventBus.post(DataStore.LinkEvent(this, workout))
    }

    /**
     * Clone posts a CounterEvent carrying the copy once CloneWorkoutDialog returns it. Delete
     * posts an ItemEvent only after DeleteConfirmDialog. Neither changes the list here.
     */
    override fun onWorkoutLongClick(workout: Workout) {
        CloneDeleteDialog(requireContext(), {
            CloneWorkoutDialog(requireContext(), workout) { clonedWorkout ->
                eventBus.post(DataStore.CounterEvent(this, clonedWorkout))
            }.show()
        }, {
            DeleteConfirmDialog(requireContext()) {
                eventBus.post(DataStore.ItemEvent(this, workout))
            }.show()
        }).show()
    }
}
