/*
 * Used by the calendar view, which asks shouldDecorate about each day. Only the cell equal to
 * today passes, and decorate then adds a bold span and, when asked, a colour span. The caller
 * decides hasWorkoutToday; this class does not look it up.
 */
package app.decorators

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.dorrotro.workouttracker.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Shows today in bold, and in the workout colour as well when a workout falls on today.
 */
class TodayHighlightDecorator(private val context: Context?, private val hasWorkoutToday: Boolean) :
    DayViewDecorator {
    /**
     * Fixed when the decorator is created, so following a change of date needs a new decorator.
     */
    private val today = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean = day == today

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        // The colour resource is resolved only when a context is available, so without one only
        // the bold span is applied.
        if (hasWorkoutToday && context != null) {
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.calendarWorkoutAccent)))
        }
    }
}
