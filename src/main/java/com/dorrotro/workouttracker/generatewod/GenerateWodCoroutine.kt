/*
 * Returns the WodChoice that loadInitialState yields for the session read from userService at
 * invocation time.
 */
package com.dorrotro.workouttracker.generatewod

import kotlinx.coroutines.CoroutineScope
import app.db.model.WodChoice

class GenerateWodCoroutine(
    private val activity: GenerateWodActivity
) : suspend (CoroutineScope) -> WodChoice {
    override suspend fun invoke(scope: CoroutineScope): WodChoice = activity.generateWodService.loadInitialState(activity.userService.session)
}
