/*
 * Shows a calendar of workouts in week or month mode, with a list of the workouts in the selected
 * day's week below it. Workouts are read from dataSource once in onCreateView into workouts.
 * filterWorkouts splits them into weekWorkouts, the list given to the adapter, and monthWorkouts,
 * which are drawn as calendar decorators. refreshDecorators reruns that split after each date or
 * month change, on resume and on provider events. selectedDay and currentMonth are shared state
 * that initToday must set before any filtering. Clicks and long presses only post events on the
 * bus and change no data here.
 */
package calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.WorkoutListAdapter
import app.binding.WorkoutCalendarFragmentBinding
import app.calc.WorkoutLogUtils
import app.db.model.Workout
import app.db.model.WorkoutProvider
import app.decorators.TodayHighlightDecorator
import app.decorators.WorkoutDaysDecorator
import app.dialogs.CloneDeleteDialog
import app.dialogs.CloneWorkoutDialog
import app.dialogs.DeleteConfirmDialog
import events.EventBus
import events.EventBusListener
import logging.Logger2
import app.util.CollectionUtils
import app.util.DateUtil
import app.util.ValueHolder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.DataStore
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.Calendar
import java.util.TimeZone

class CalendarFragment : Fragment(), EventBusListener, WorkoutListAdapter.WorkoutActionListener {
    /**
     * binding is assigned in onCreateView. eventBus must already be set when onCreateView runs,
     * because it registers there.
     */
    lateinit var binding: WorkoutCalendarFragmentBinding
    lateinit var eventBus: EventBus
    lateinit var presenter: DataStore

    /**
     * selectedDay picks the week shown in the list. currentMonth anchors the month range used for
     * decorators. Both are dereferenced with !! once the view exists.
     */
    private var selectedDay: CalendarDay? = null
    private var currentMonth: CalendarDay? = null
    private var calendarMode: CalendarMode? = null
    var dataSource: WorkoutProvider? = null
    /**
     * workouts is replaced as a whole. weekWorkouts and monthWorkouts are vals that are cleared
     * and refilled in place, so the reference handed to the adapter keeps seeing current contents.
     */
    private var workouts: List<Workout> = ArrayList<Workout>()
    private val weekWorkouts = ArrayList<Workout>()
    private val monthWorkouts = ArrayList<Workout>()

    /**
     * Keeps the year and month and sets the day to 1, so day 17 of a month becomes day 1 of that
     * same month.
     */
    private fun firstDayOfMonth(day: CalendarDay): CalendarDay {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1)
    }

    /**
     * material-calendarview 1.4.3 works with java.util dates; the day as a LocalDate and back.
     */
    private fun localDateOf(day: CalendarDay): LocalDate =
        DateUtil.toLocalDate(day.calendar, TimeZone.getDefault().id)

    /**
     * Uses the default time zone id, as localDateOf does, so both conversions share one zone.
     */
    private fun calendarDayOf(date: LocalDate): CalendarDay =
        CalendarDay.from(DateUtil.calendarFromDate(date, TimeZone.getDefault().id))

    private fun initToday() {
        selectedDay = CalendarDay.today()
        currentMonth = firstDayOfMonth(selectedDay!!)
    }

    /**
     * Refilters, switches between the list and its empty view, tells the adapter its list changed,
     * then rebuilds the day decorators from monthWorkouts.
     */
    private fun refreshDecorators() {
        filterWorkouts()
        updateEmptyState(weekWorkouts)
        if (binding.workoutList.getAdapter() != null) {
            binding.workoutList.getAdapter()!!.notifyDataSetChanged()
        }

        // Holds a flag that the mapper object below updates as it maps each workout.
        val hasWorkoutToday = ValueHolder<Boolean>()
        hasWorkoutToday.setValue(false)

        // map the month's workouts to calendar days, noting whether one falls on today
        val workoutDays = CollectionUtils.mapList(
            monthWorkouts,
            object : CollectionUtils.Mapper<Workout, CalendarDay> {
                override fun map(input: Workout): CalendarDay {
                    val workoutDate = calendarDayOf(DateUtil.toLocalDate(
                        input.getWorkoutDate(), TimeZone.getDefault().id
                    ))
                    // Once a workout on today is found the flag stays true, so later workouts
                    // cannot reset it to false.
                    if (!hasWorkoutToday.getValue()) {
                        hasWorkoutToday.setValue(CalendarDay.today() == workoutDate)
                    }
                    return workoutDate
                }
            })

        val highlightedColor: Int = ContextCompat.getColor(requireContext(), R.color.calendarWorkoutAccent)
        // Old decorators are removed first, so marks from an earlier pass do not pile up or linger
        // for workouts that are gone.
        binding.calendarView.removeDecorators()
        binding.calendarView.addDecorators(
            WorkoutDaysDecorator(this.context, highlightedColor, workoutDays),
            TodayHighlightDecorator(this.context, hasWorkoutToday.getValue())
        )
    }

    /**
     * Only stops the refresh spinner. No data is reloaded here.
     */
    private fun handleRefresh() {
        binding.refreshLayout.setRefreshing(false)
    }

    private fun handleNextClick(view: View?) {
        binding.calendarView.goToNext()
    }

    private fun handlePrevClick(view: View?) {
        binding.calendarView.goToPrevious()
    }

    private fun handleModeClick(view: View?) {
        toggleMode()
    }

    private fun handleTodayClick(view: View?) {
        selectToday()
    }

    private fun selectToday() {
        selectedDay = CalendarDay.today()
        selectDate(selectedDay!!, null)
        refreshDecorators()
    }

    /**
     * Flips between WEEKS and MONTHS. A null calendarMode counts as not WEEKS, so it switches to
     * WEEKS.
     */
    private fun toggleMode() {
        var mode = CalendarMode.WEEKS
        if (calendarMode == CalendarMode.WEEKS) {
            mode = CalendarMode.MONTHS
        }
        binding.calendarView.state().edit()
            .setCalendarDisplayMode(mode)
            .commit()
        calendarMode = mode

        updateModeButton()
    }

    private fun setupCalendarListeners() {
        // Each onStart resets the display to week mode. onResume then calls updateModeButton, so
        // the button label matches.
        calendarMode = CalendarMode.WEEKS
        binding.calendarView.state().edit()
            .setCalendarDisplayMode(calendarMode)
            .commit()
        // Month navigation comes from the fragment's own buttons and the firstFlipperMonth label
        // wired in onCreateView.
        binding.calendarView.setTopbarVisible(false)
        binding.calendarView.setOnDateChangedListener(OnDateSelectedListener { widget, date, selected ->
            this.onDateSelected(
                widget,
                date,
                selected
            )
        })

        binding.calendarView.setOnMonthChangedListener(OnMonthChangedListener { widget, date ->
            this.onMonthSelected(
                widget,
                date
            )
        })
    }

    /**
     * Expects a non-null date, which becomes both the selection and the week shown in the list.
     */
    private fun onDateSelected(widget: MaterialCalendarView?, date: CalendarDay?, selected: Boolean) {
        selectedDay = date
        selectDate(selectedDay!!, null)
        refreshDecorators()
    }

    /**
     * Passes a null day so the selection stays the same, while the month label follows the newly
     * shown month.
     */
    private fun onMonthSelected(view: MaterialCalendarView?, month: CalendarDay) {
        currentMonth = month
        Logger2.log("month updated...%s", month.getDate().toString())
        selectDate(null, currentMonth)
        refreshDecorators()
    }

    private fun clearCalendarListeners() {
        binding.calendarView.setOnDateChangedListener(null)
        binding.calendarView.setOnMonthChangedListener(null)
    }

    private fun updateEmptyState(list: List<Workout>) {
        if (!list.isEmpty()) {
            binding.workoutList.setVisibility(View.VISIBLE)
            binding.workoutListEmpty.setVisibility(View.GONE)
        } else {
            binding.workoutList.setVisibility(View.GONE)
            binding.workoutListEmpty.setVisibility(View.VISIBLE)
        }
    }

    /**
     * monthStart is the earlier of the first day of the month before selectedDay and currentMonth.
     * monthEnd is the last day of the month after currentMonth. For example, with selectedDay on
     * day 14 of month M and currentMonth on day 1 of M, the first of M-1 is not after the first of
     * M. So the range runs from the first of M-1 to the end of M+1, which covers the days the
     * widget can show around the current month.
     */
    private fun filterWorkouts() {
        var monthStart = if (localDateOf(selectedDay!!).minusMonths(1L).withDayOfMonth(1)
                .isAfter(localDateOf(currentMonth!!))
        ) localDateOf(currentMonth!!) else localDateOf(selectedDay!!).minusMonths(1L).withDayOfMonth(1)
        val monthEnd = YearMonth.from(localDateOf(currentMonth!!).plusMonths(1L)).atEndOfMonth()

        // Weeks start on Sunday here, matching the Calendar.SUNDAY used for the title in
        // updateWeekTitle.
        val weekRange = DateUtil.getWeekRangeOf(localDateOf(selectedDay!!), DayOfWeek.SUNDAY)
        val currWorkouts = ArrayList<Workout>()
        val monthWorkouts = ArrayList<Workout>()
        for (workout in workouts) {
            if (DateUtil
                    .isBetweenDates(workout.getWorkoutDate(), weekRange.first, weekRange.second)
            ) {
                currWorkouts.add(workout)
            }

            if (DateUtil
                    .isBetweenDates(workout.getWorkoutDate(), monthStart, monthEnd)
            ) {
                monthWorkouts.add(workout)
            }
        }

        // Refills the fields in place instead of reassigning them, because the adapter was built
        // on weekWorkouts.
        weekWorkouts.clear()
        weekWorkouts.addAll(currWorkouts)
        this.monthWorkouts.clear()
        this.monthWorkouts.addAll(monthWorkouts)
    }

    private fun updateWeekTitle() {
        val range = DateUtil
            .getWeekRange(
                DateUtil.calendarFromDate(
                    localDateOf(selectedDay!!),
                    TimeZone.getDefault().id
                ), Calendar.SUNDAY
            )

        val from = WorkoutLogUtils.formatMonthDay(range.first)
        // The end shown is range.second minus one day, so the title names the last day inside the
        // week rather than the value range.second holds.
        val to = WorkoutLogUtils.formatMonthDay(DateUtil.addDays(range.second, -1))

        val title = java.lang.String.format("WORKOUTS FOR WEEK %s - %s", from, to)
        binding.currentWeek.text = title
    }

    /**
     * A non-null day moves the selection and retitles the week. If that day lies outside
     * currentMonth, the calendar jumps to it and its month becomes dataDay, so the month label
     * follows. A dataDay given alone only relabels the month.
     */
    private fun selectDate(day: CalendarDay?, dataDay: CalendarDay?) {
        var dataDay = dataDay
        // update views
        if (day != null) {
            binding.calendarView.setSelectedDate(day)
            selectedDay = day
            updateWeekTitle()

            val firstMonth: CalendarDay = firstDayOfMonth(day)
            if (firstMonth != currentMonth) {
                binding.calendarView.setCurrentDate(day)
                currentMonth = firstMonth
                dataDay = firstMonth
            }
        }

        if (dataDay != null) {
            val cal: Calendar = DateUtil.calendarFromDate(localDateOf(dataDay), TimeZone.getDefault().id)

            val formatted: String? = WorkoutLogUtils.formatMonthYear(cal)
            binding.firstFlipperMonth.text = formatted
        }
    }

    /**
     * The button names the mode a tap will switch to, not the mode now shown.
     */
    private fun updateModeButton() {
        if (calendarMode === CalendarMode.WEEKS) {
            binding.weekMonthToggleButton.text = "Month"
        } else {
            binding.weekMonthToggleButton.text = "Week"
        }
    }

    ///region implement deletes
    override fun onWorkoutClick(workout: Workout) {
        // Opening the workout is left to whatever subscribes to this event on the bus.
        eventBus.post(DataStore.LinkEvent(this, workout))
    }

    /**
     * A long press offers clone or delete. An event is posted only after the clone dialog returns
     * a workout or the delete is confirmed.
     */
    override fun onWorkoutLongClick(workout: Workout) {
        CloneDeleteDialog(requireContext(), {
            CloneWorkoutDialog(requireContext(), workout) {
                    clonedWorkout -> eventBus.post(DataStore.CounterEvent(
                    this@CalendarFragment, clonedWorkout))
            }.show()
        }, {
            DeleteConfirmDialog(requireContext()) {
                eventBus.post(DataStore.ItemEvent(
                    this@CalendarFragment, workout))
            }.show()
        }).show()
    }

    //// endregion
    //// region fragment mgmt
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which needs eventBus.
        WorkoutTrackerApplication.getAppComponent().injectCalendarFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WorkoutCalendarFragmentBinding.inflate(inflater)

        // Registration pairs with the unregister call in onDestroyView, so events stop once the
        // view is gone.
        eventBus.register(this)

        binding.refreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            handleRefresh()
        })

        binding.nextMonthButton.setOnClickListener(View.OnClickListener { v: View -> handleNextClick(v) })
        binding.previousMonthButton.setOnClickListener(View.OnClickListener { v: View -> handlePrevClick(v) })
        binding.weekMonthToggleButton.setOnClickListener(View.OnClickListener { v: View -> handleModeClick(v) })
        binding.goToTodayButton.setOnClickListener(View.OnClickListener { v: View -> handleTodayClick(v) })

        binding.firstFlipperMonth.setVisibility(View.VISIBLE)
        binding.secondFlipperMonth.setVisibility(View.GONE)

        val layoutManager = LinearLayoutManager(getContext())

        binding.workoutList.setLayoutManager(layoutManager)

        // Must come before filterWorkouts, which dereferences selectedDay and currentMonth.
        initToday()
        // If there is no data source, workouts stays empty and the empty view is shown.
        if (this.dataSource != null) {
            workouts = this.dataSource!!.getWorkouts()
        }
        // Filtering before the adapter is built means the list is already filled with the week's
        // workouts when it is first drawn.
        filterWorkouts()
        val adapter = WorkoutListAdapter(weekWorkouts, this)

        binding.workoutList.setAdapter(adapter)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBus.unregister(this)
    }

    /**
     * Provider events are handled on the main thread. They refilter and redraw from the workouts
     * already held and do not fetch new ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WorkoutProvider.WorkoutProviderDefault?) {
        refreshDecorators()
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the stored selection and month label, along with the mode button, after the
        // fragment returns to the foreground.
        selectDate(selectedDay, currentMonth)
        updateModeButton()

        refreshDecorators()
    }

    override fun onStart() {
        super.onStart()

        // Listeners are attached here and cleared in onStop, so widget callbacks arrive only while
        // the fragment is started.
        setupCalendarListeners()
    }

    override fun onStop() {
        super.onStop()

        clearCalendarListeners()
    }
    ///region end fragment mgmt
}
