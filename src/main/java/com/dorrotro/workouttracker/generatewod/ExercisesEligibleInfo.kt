/*
 * Two counts, all exercises and eligible ones, emitted by observeEligibleExercises; this is not an
 * InfoBase.
 */
package com.dorrotro.workouttracker.generatewod

data class ExercisesEligibleInfo constructor (
    val allExercises : Int,
    val eligibleExercises : Int
)
