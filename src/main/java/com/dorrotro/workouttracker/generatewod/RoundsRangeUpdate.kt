/*
 * Wraps min and max in RoundsRangeInfo and hands them to generateWodService for the session user.
 */
package com.dorrotro.workouttracker.generatewod

// FILTERS TAB
suspend fun GenerateWodActivity.setRoundsRange(min: Int, max: Int): InfoBase {
    val user = userService.session
    return generateWodService.setRoundsRange(user, RoundsRangeInfo(min, max))
}
