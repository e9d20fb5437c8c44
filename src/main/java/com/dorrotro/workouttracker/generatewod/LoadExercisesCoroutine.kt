/*
 * Returns the full equipment list from getAllEquipment, and unlike its sibling tasks it needs no
 * session or other input.
 */
package com.dorrotro.workouttracker.generatewod

import kotlinx.coroutines.CoroutineScope
import app.db.model.Equipment

class LoadExercisesCoroutine(
    private val activity: GenerateWodActivity
) : suspend (CoroutineScope) -> List<Equipment> {
    override suspend fun invoke(scope: CoroutineScope): List<Equipment> = activity.generateWodService.getAllEquipment()
}
