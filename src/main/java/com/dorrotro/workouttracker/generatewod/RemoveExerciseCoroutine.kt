package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

class RemoveExerciseCoroutine(
    private val activity: GenerateWodActivity,
    private val exercise: Exercise
) : suspend () -> InfoBase {
    override suspend fun invoke(): InfoBase {
        // addExerciseExclude adds the exercise to the current user's exclude list.
        return activity.generateWodService.addExerciseExclude(activity.userService.session, exercise)
    }
}
