/*
 * Wraps min and max in RepsRangeInfo and hands them to generateWodService for the session user.
 */
package com.dorrotro.workouttracker.generatewod

// EXERCISE TAB
suspend fun GenerateWodActivity.setRepsRange(min: Int, max: Int): InfoBase {
    val user = userService.session
    return generateWodService.setRepsRange(user, RepsRangeInfo(min, max))
}
