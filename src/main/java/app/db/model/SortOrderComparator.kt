/*
 * Singleton comparator that orders counters by ascending sortOrder and treats a null counter as 0;
 * 2 against 5 gives -3.
 */
package app.db.model

import java.util.Comparator

class SortOrderComparator private constructor() :
    Comparator<Counter> {
    override fun compare(
        o1: Counter?,
        o2: Counter?,
    ): Int = (o1?.sortOrder ?: 0) - (o2?.sortOrder ?: 0)

    companion object {
        val instance = SortOrderComparator()
    }
}
