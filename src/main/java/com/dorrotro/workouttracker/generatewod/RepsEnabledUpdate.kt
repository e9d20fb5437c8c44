/*
 * Wraps the checked flag in RepsEnabledInfo and hands it to generateWodService for the session
 * user.
 */
package com.dorrotro.workouttracker.generatewod

// EXERCISE TAB
suspend fun GenerateWodActivity.setRepsEnabled(checked: Boolean): InfoBase {
    val user = userService.session
    return generateWodService.setRepsEnabled(user, RepsEnabledInfo(checked))
}
