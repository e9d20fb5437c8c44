package filter

import android.app.Activity
import app.db.model.Category
import app.db.model.LabeledFilter
import app.listui.FilterSheet
import repository.DataStore

/**
 * Offers the WOD definition types as filter chips in a FilterSheet. The factory turns each chosen
 * type into a filter of the caller's items; the listener gets the chosen filters on every change.
 */
class FilterHelper<T>(
    private val activity: Activity,
    private val dataStore: DataStore,
    private val factory: FilterFactory<T>,
    private val includeCustom: Boolean,
) {

    interface FilterFactory<T> {
        fun create(wodDefType: Category): LabeledFilter<T, Category>
    }

    interface FilterListener<T> {
        fun onFiltersChanged(filterWodDefTypes: List<LabeledFilter<T, Category>>)

        fun onFilterOpened() {}

        fun onFilterClosed() {}

        fun onLoadStarted() {}

        fun onLoadFinished() {}
    }

    private var listener: FilterListener<T>? = null
    private val chosen = LinkedHashMap<Long, Category>()
    private var sheet: FilterSheet? = null

    fun setFilterListener(listener: FilterListener<T>) {
        this.listener = listener
    }

    fun createFilterSheet(): FilterSheet {
        listener?.onLoadStarted()
        val types = dataStore.listWodDefTypes(includeCustom)
        listener?.onLoadFinished()
        return FilterSheet(activity, types, { type -> chosen.containsKey(type.id) }) { type, isChosen ->
            if (isChosen) chosen[type.id] = type else chosen.remove(type.id)
            listener?.onFiltersChanged(chosen.values.map { factory.create(it) })
        }.apply {
            setOnShowListener { listener?.onFilterOpened() }
            setOnDismissListener { listener?.onFilterClosed() }
            sheet = this
        }
    }

    /** The sheet that createFilterSheet made, where the types are chosen. */
    fun getSelector(): FilterSheet = sheet!!

    /** Unchooses the type with this id, as its removed chip asks. */
    fun removeFilter(id: Long) {
        chosen.remove(id)
        listener?.onFiltersChanged(chosen.values.map { factory.create(it) })
    }
}
