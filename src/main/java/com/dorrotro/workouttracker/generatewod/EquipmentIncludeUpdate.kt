/*
 * Reads the session user and asks generateWodService to include the given equipment.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment

// EQUIPMENT TAB
suspend fun GenerateWodActivity.setEquipmentIncludeForUser(equipment: Equipment): InfoBase {
    val user = userService.session
    return generateWodService.setEquipmentInclude(user, equipment)
}
