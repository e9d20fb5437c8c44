package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

class RemoveExerciseCoroutine(
    private val activity: GenerateWodActivity,
    private val exercise: Exercise
) : suspend () -> GenerateWodSettings {
    override suspend fun invoke(): GenerateWodSettings {
        // This goes through setExerciseOptIn, the same call CustomExerciseSavedCoroutine makes,
        // for the current user.
        return activity.generateWodService.setExerciseOptIn(activity.userService.currentUser, exercise)
    }
}
