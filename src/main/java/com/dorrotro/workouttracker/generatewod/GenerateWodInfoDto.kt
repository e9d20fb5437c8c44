/*
 * Gson form of the generation settings: each field has a short JSON key through SerializedName and
 * is marked Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still reads and
 * writes it.
 */
package com.dorrotro.workouttracker.generatewod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenerateWodInfoDto constructor(
    @SerializedName("time") @Expose val timeRangeInfo: TimeRangeInfo = TimeRangeInfo(),
    @SerializedName("ex_count") @Expose val exerciseCountRangeInfo: ExerciseCountRangeInfo = ExerciseCountRangeInfo(),
    @SerializedName("rounds") @Expose val roundsRangeInfo: RoundsRangeInfo = RoundsRangeInfo(),
    @SerializedName("reps") @Expose val repsRangeInfo: RepsRangeInfo = RepsRangeInfo(),
    @SerializedName("is_reps_enabled") @Expose val isRepsEnabled: Boolean = false,
    @SerializedName("ex_type_opt_in") @Expose val exerciseTypeOptInList : String? = null,
    @SerializedName("measures_opt_in") @Expose val measureTypeOptInList: String? = null,
    @SerializedName("ex_opt_in") @Expose val exerciseOptInList: String? = null,
    @SerializedName("ex_exclude") @Expose val exerciseExcludeList: String? = null,
    @SerializedName("eq_include") @Expose val equipmentIncludeList: String? = null
) {
    companion object {
        /**
         * Same as the no-argument constructor: every field takes its declared default.
         */
        fun createDefault() = GenerateWodInfoDto()
    }
}
