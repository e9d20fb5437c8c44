/*
 * Wraps min and max in TimeRangeInfo and hands them to generateWodService for the session user.
 */
package com.dorrotro.workouttracker.generatewod

// FILTERS TAB
suspend fun GenerateWodActivity.setTimeRange(min: Int, max: Int): InfoBase {
    val user = userService.session
    return generateWodService.setTimeRange(user, TimeRangeInfo(min, max))
}
