/*
 * Wraps the list of exercises to exclude as one InfoBase variant.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

data class ExerciseExcludeInfo constructor (
    val list : List<Exercise> = emptyList()
) : InfoBase()
