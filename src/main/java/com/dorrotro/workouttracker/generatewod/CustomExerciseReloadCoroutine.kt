/*
 * Fetches the current user's GenerateWodInfo through the activity's service, using the session
 * read from userService at invocation time.
 */
package com.dorrotro.workouttracker.generatewod

import kotlinx.coroutines.CoroutineScope

class CustomExerciseReloadCoroutine(
    private val activity: GenerateWodActivity
) : suspend (CoroutineScope) -> GenerateWodInfo {
    override suspend fun invoke(scope: CoroutineScope): GenerateWodInfo {
        return activity.generateWodService.getGenerateWodInfo(
            activity.userService.session
        )
    }
}
