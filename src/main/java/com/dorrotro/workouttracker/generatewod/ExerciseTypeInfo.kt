/*
 * Wraps a list of exercise types as an InfoBase variant, empty by default.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.ExerciseType

data class ExerciseTypeInfo constructor (
        val list : List<ExerciseType> = emptyList()
) : InfoBase()
