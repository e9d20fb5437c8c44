/*
 * Runs a suspending Filters-tab update and returns its InfoBase result as is.
 */
package com.dorrotro.workouttracker.generatewod

suspend fun propUpdateForFiltersTab(update: (suspend () -> InfoBase)): InfoBase = update.invoke()
