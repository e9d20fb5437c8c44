/*
 * The calendar asks shouldDecorate about each shown day, and for days in the workout set decorate
 * adds one dot of the given colour.
 */
package app.decorators

import android.content.Context
import app.util.AppUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/**
 * Marks each day that has a workout with a dot in the highlight colour.
 */
class WorkoutDaysDecorator(context: Context?, private val color: Int, days: Collection<CalendarDay>) :
    DayViewDecorator {
    /**
     * Copied into a HashSet so each lookup is a hash check. Later changes to the caller's
     * collection do not reach this decorator.
     */
    private val days = HashSet(days)
    /**
     * The radius is 3 dp converted to pixels, or a fixed 5 pixels when there is no context to
     * convert with.
     */
    private val radius = if (context != null) AppUtils.dpToPx(context, 3f) else 5f

    override fun shouldDecorate(day: CalendarDay): Boolean = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(radius, color))
    }
}
