/*
 * Sealed root of the setting wrappers, so a when over its subtypes can be exhaustive.
 */
package com.dorrotro.workouttracker.generatewod

sealed class InfoBase()
