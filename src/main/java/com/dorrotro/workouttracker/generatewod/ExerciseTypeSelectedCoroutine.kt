package com.dorrotro.workouttracker.generatewod

import app.db.model.ExerciseType

class ExerciseTypeSelectedCoroutine(
    private val activity: GenerateWodActivity,
    private val exerciseType: ExerciseType
) : suspend () -> GenerateWodSettings {
    override suspend fun invoke(): GenerateWodSettings {
        // This returns the settings after opting the current user into this exercise type.
        return activity.generateWodService.setExerciseTypeOptIn(
            activity.userService.currentUser, exerciseType
        )
    }
}
