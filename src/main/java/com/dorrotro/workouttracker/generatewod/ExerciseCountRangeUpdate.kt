/*
 * Packs min and max, unchecked, into ExerciseCountRangeInfo and hands it to generateWodService for
 * the session user.
 */
package com.dorrotro.workouttracker.generatewod

// EXERCISE TAB
suspend fun GenerateWodActivity.setExerciseCountRange(min: Int, max: Int): InfoBase {
    val user = userService.session
    return generateWodService.setExerciseCountRange(user, ExerciseCountRangeInfo(min, max))
}
