package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

class AddExerciseCoroutine(
    private val activity: GenerateWodActivity,
    private val exercise: Exercise
) : suspend () -> InfoBase {
    override suspend fun invoke(): InfoBase {
        // The exercise is handed to addExerciseOptIn for the current user, and the resulting
        // settings are returned.
        return activity.generateWodService.addExerciseOptIn(
            activity.userService.session,
            exercise
        )
    }

}
