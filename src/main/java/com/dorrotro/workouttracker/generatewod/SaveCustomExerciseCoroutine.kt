/*
 * Runs CustomExerciseSavedCoroutine on the IO dispatcher, then reloads the generate-WOD data on IO
 * and pushes it to the activity's tab controller.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.SaveCustomExerciseCoroutine(activity: GenerateWodActivity, exercise: Exercise) {
    withContext(Dispatchers.IO, CustomExerciseSavedCoroutine(activity, exercise))

    // Update our data to show the changes
    val deferredGenerateWodInfo = async(Dispatchers.IO, block = CustomExerciseReloadCoroutine(activity))
    // The reload runs only after the save block has returned, and await suspends until it
    // finishes, so the activity never receives a partial result.
    val generateWorkoutInfo = deferredGenerateWodInfo.await()

    activity.generateWodInfo = generateWorkoutInfo

    val tabControl = activity.tabController
    // Reads back the value just assigned, so the controller and the activity hold the same
    // GenerateWodInfo.
    tabControl.setData(activity.generateWodInfo)
}
