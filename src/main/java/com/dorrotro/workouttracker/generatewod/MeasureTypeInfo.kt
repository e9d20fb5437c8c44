/*
 * Wraps the measure-type choices, held as Movement models, as an InfoBase variant.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Movement

data class MeasureTypeInfo constructor (
    val list : List<Movement> = emptyList()
) : InfoBase()
