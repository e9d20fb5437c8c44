package com.dorrotro.workouttracker.generatewod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys min and max. The defaults are 2..10, the same as the reps range.
 */
data class RoundsRangeInfo constructor (
    @SerializedName("min") @Expose override val minValue: Int = 2,
    @SerializedName("max") @Expose override val maxValue: Int = 10
) : InfoBase(), IntRange {

    companion object
}
