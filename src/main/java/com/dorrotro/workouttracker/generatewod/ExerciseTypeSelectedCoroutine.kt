/*
 * Sends the stored exercise type to setExerciseTypeOptIn with the session current at invocation
 * and returns the InfoBase it yields.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.ExerciseType

class ExerciseTypeSelectedCoroutine(
    private val activity: GenerateWodActivity,
    private val exerciseType: ExerciseType
) : suspend () -> InfoBase {
    override suspend fun invoke(): InfoBase {
        return activity.generateWodService.setExerciseTypeOptIn(
            activity.userService.session, exerciseType
        )
    }
}
