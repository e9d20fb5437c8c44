/*
 * Wraps the opted-in exercise list as an InfoBase variant, empty by default.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Exercise

data class ExerciseInfo constructor (
    val list : List<Exercise> = emptyList()
) : InfoBase()
