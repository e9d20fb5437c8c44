/*
 * Wraps a list of Equipment, empty by default, as an InfoBase value.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment

data class EquipmentIncludeList(
    val list: List<Equipment> = listOf()
) : InfoBase()
