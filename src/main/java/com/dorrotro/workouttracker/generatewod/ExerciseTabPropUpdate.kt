/*
 * Runs a suspending Exercise-tab update and returns its InfoBase result as is.
 */
package com.dorrotro.workouttracker.generatewod

suspend fun propUpdateForExerciseTab(update: (suspend () -> InfoBase)): InfoBase = update.invoke()
