/*
 * Returns the GenerateWodInfo that getGenerateWodInfo yields for the session read from userService
 * at invocation time.
 */
package com.dorrotro.workouttracker.generatewod

import kotlinx.coroutines.CoroutineScope

class LoadDataCoroutine(
    private val activity: GenerateWodActivity
) : suspend (CoroutineScope) -> GenerateWodInfo {
    override suspend fun invoke(scope: CoroutineScope): GenerateWodInfo =
        activity.generateWodService.getGenerateWodInfo(activity.userService.session)
}
