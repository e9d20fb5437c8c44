/*
 * Filters key-value entries by fuzzy matching a lowercased query against each entry's lowercased
 * name with Jaro-Winkler similarity, keeping scores above 0.7 ordered best first. performFiltering
 * builds the result list and tells the listener when filtering switches on or off, and the Android
 * Filter machinery then passes those results to publishResults, which hands them to the listener.
 * An optional exact key makes any query containing it score 1.0 for every name that contains the
 * whole query.
 */
package app.keyvalue.filter

import android.widget.Filter
import android.widget.Filter.FilterResults
import app.db.model.Entity as KeyValueData
import java.util.Locale
import kotlin.text.contains
import app.util.JaroWinklerSimilarity
import app.util.StringUtils

class KeyValueFilter<T>(
    originalObjects: List<KeyValueData<Long, String, T>>,
    private val listener: FilterListener<T>,
    private val exactKey: String? = null
) : Filter() {
    interface FilterListener<T> {
        fun onResultsPublished(results: List<KeyValueData<Long, String, T>>)
        fun onFilterActiveChanged(active: Boolean)
    }

    private val items: List<KeyValueData<Long, String, T>> = originalObjects
    private val similarity: JaroWinklerSimilarity = JaroWinklerSimilarity()
    private val threshold: Double = 0.7
    private val scoreComparator: ScoreComparator = ScoreComparator()
    /**
     * Remembers whether the last result was shorter than the full list, so onFilterActiveChanged
     * fires only when that changes.
     */
    private var filtered = false

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // A null constraint is treated as empty, so the full list is returned.
        val valueToBeCompared = constraint?.toString().orEmpty().lowercase(Locale.getDefault())
        val filterResults: FilterResults = FilterResults()
        var resultItems: List<KeyValueData<Long, String, T>> = items
        if (!StringUtils.isBlank(valueToBeCompared)) {
            val results: MutableList<ScoredItem> = ArrayList()
            val size: Int = items.size

            for (i in 0 until size) {
                val item: KeyValueData<Long, String, T> = items[i]
                val itemValue = item.name.lowercase(Locale.getDefault())
                val exactScore = exactMatchScore(valueToBeCompared, itemValue)
                val score = if (exactScore != null) exactScore else similarity.similarity(itemValue, valueToBeCompared)
                // The test is strict, so a score of exactly 0.7 is dropped; among entries sharing
                // an id, only the first one that passes is kept.
                if (score > threshold && !hasSameKey(results, item)) {
                    results.add(ScoredItem(item, score))
                }
            }
            results.sortWith(scoreComparator)
            resultItems = results.map { it.item }
        }
        filterResults.values = resultItems
        filterResults.count = resultItems.size
        // Filtering counts as active only when something was removed, so if every entry passes, it
        // stays inactive.
        val nowFiltered = resultItems.size < items.size
        if (nowFiltered != filtered) {
            filtered = nowFiltered
            listener.onFilterActiveChanged(nowFiltered)
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        @Suppress("UNCHECKED_CAST")
        val filteredItems: List<KeyValueData<Long, String, T>> = results?.values as List<KeyValueData<Long, String, T>>
        listener.onResultsPublished(filteredItems)
    }

    private inner class ScoreComparator : Comparator<ScoredItem> {
        /**
         * Higher scores sort first, and equal scores fall back to case-sensitive name order.
         */
        override fun compare(item1: ScoredItem, item2: ScoredItem): Int {
            if (item1.score < item2.score) {
                return 1
            } else if (item1.score > item2.score) {
                return -1
            }
            return item1.item.name.compareTo(item2.item.name)
        }
    }

    private inner class ScoredItem(val item: KeyValueData<Long, String, T>, val score: Double)

    /**
     * Compares ids only, so two entries with the same id count as duplicates even when their names
     * differ.
     */
    private fun hasSameKey(results: List<ScoredItem>, item: KeyValueData<Long, String, T>): Boolean {
        for (result in results) {
            if (result.item.id == item.id) {
                return true
            }
        }
        return false
    }

    // A query containing the exact key counts as a full match for every value that contains the query.
    private fun exactMatchScore(query: String, itemValue: String): Double? {
        val key = exactKey
        // Example: with key "ab", the query "abc" scores 1.0 for the name "xabcx" but falls back
        // to similarity for "abx".
        return if (key != null && query.contains(key) && itemValue.contains(query)) 1.0 else null
    }
}
