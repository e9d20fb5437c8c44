/*
 * Sends the stored movement to setMeasureTypeOptInList with the session current at invocation and
 * returns the InfoBase it yields.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Movement

class MeasureTypeSelectedCoroutine(
    private val activity: GenerateWodActivity,
    private val movement: Movement
) : suspend () -> InfoBase {
    override suspend fun invoke(): InfoBase {
        return activity.generateWodService.setMeasureTypeOptInList(
            activity.userService.session, movement
        )
    }

}
