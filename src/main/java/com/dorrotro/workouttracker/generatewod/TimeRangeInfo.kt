/*
 * Time bounds, stored under the Gson keys min and max, default to 10 and 20, so getRandomValue
 * returns a value from 10 to 20 inclusive.
 */
package com.dorrotro.workouttracker.generatewod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeRangeInfo constructor (
    @SerializedName("min") @Expose override val minValue: Int = 10,
    @SerializedName("max") @Expose override val maxValue: Int = 20
) : InfoBase(), IntRange {

    companion object
}
