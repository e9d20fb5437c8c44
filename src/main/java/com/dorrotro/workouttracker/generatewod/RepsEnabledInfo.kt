/*
 * Wraps the reps-enabled flag as an InfoBase variant; the flag is off by default.
 */
package com.dorrotro.workouttracker.generatewod

data class RepsEnabledInfo constructor (
    val isEnabled: Boolean = false
) : InfoBase()
