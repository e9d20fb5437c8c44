package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

class RemoveExerciseCoroutine(
    private val activity: GenerateWodActivity,
    private val exercise: Exercise
) : suspend () -> InfoBase {
    override suspend fun invoke(): InfoBase {
        // setExerciseOptIn adds the exercise to the current user's exclude list.
        return activity.generateWodService.setExerciseOptIn(activity.userService.session, exercise)
    }
}
