/*
 * Passes the stored exercise to addExerciseOptIn with the session current at invocation and
 * returns the InfoBase it yields.
 */
package com.dorrotro.workouttracker.generatewod

import kotlinx.coroutines.CoroutineScope
import app.db.model.Exercise

class CustomExerciseSavedCoroutine(
    private val activity: GenerateWodActivity,
    private val exercise: Exercise
) : suspend (CoroutineScope) -> InfoBase {
    override suspend fun invoke(scope: CoroutineScope): InfoBase {
        return activity.generateWodService.addExerciseOptIn(
            activity.userService.session,
            exercise
        )
    }
}
