/*
 * Exercise-count bounds, stored under the Gson keys min and max, default to 2 and 10, so
 * getRandomValue returns a value from 2 to 10 inclusive.
 */
package com.dorrotro.workouttracker.generatewod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExerciseCountRangeInfo constructor (
    @SerializedName("min") @Expose override val minValue: Int = 2,
    @SerializedName("max") @Expose override val maxValue: Int = 10
) : InfoBase(), IntRange{

    companion object
}
