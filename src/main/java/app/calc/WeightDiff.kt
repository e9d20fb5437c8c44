/*
 * Compares two Limits in the user's weight unit, using weightFor to choose the stored kilogram or
 * pound value, and wraps the difference as a sortable weight option.
 */
package app.calc

import app.db.model.Limits
import app.db.model.ResultSortOption
import app.db.model.WeightUnit
import app.util.StringUtils

/**
 * Returns null when other is null or either weight is missing; for example, 100 minus 90 gives a
 * diff of 10, which is shown as formatted text, or as "--" if the formatted text is blank.
 */
fun Limits.weightDiff(weightUnits: WeightUnit, other: Limits?): ResultSortOption? {
    if (other == null) return null
    val v1 = weightFor(this, weightUnits)
    val v2 = weightFor(other, weightUnits)
    return if (v1 != null && v2 != null) {
        val diff = v1 - v2
        val strDiff = weightUnits.format2(diff)

        val displayDiff = if (StringUtils.isBlank(strDiff)) "--" else strDiff

        ResultSortOption(ExerciseResults.MeasureType.Weight, displayDiff, diff)
    } else {
        null
    }
}

/**
 * KG reads the kilograms; every other unit reads the pounds.
 */
fun weightFor(limits: Limits, weightUnits: WeightUnit): Int? = with(limits) {
    return when (weightUnits) {
        WeightUnit.KG -> weightKgs
        else -> weightLbs
    }
}
