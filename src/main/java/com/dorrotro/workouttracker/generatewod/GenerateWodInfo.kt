/*
 * Groups every generation setting in typed wrappers, and each has a no-argument default, so
 * calling GenerateWodInfo() alone gives a complete default configuration.
 */
package com.dorrotro.workouttracker.generatewod

data class GenerateWodInfo constructor (
    val timeRangeInfo: TimeRangeInfo = TimeRangeInfo(),
    val exerciseCountRangeInfo: ExerciseCountRangeInfo = ExerciseCountRangeInfo(),
    val roundsRangeInfo: RoundsRangeInfo = RoundsRangeInfo(),
    val repsRangeInfo: RepsRangeInfo = RepsRangeInfo(),
    val isRepsEnabled: RepsEnabledInfo = RepsEnabledInfo(),
    val exerciseTypeOptInList: ExerciseTypeInfo = ExerciseTypeInfo(),
    val measureTypeOptInList: MeasureTypeInfo = MeasureTypeInfo(),
    val exerciseOptInList: ExerciseInfo = ExerciseInfo(),
    val exerciseExcludeList: ExerciseExcludeInfo = ExerciseExcludeInfo(),
    val equipmentIncludeList: EquipmentIncludeList = EquipmentIncludeList()
)
