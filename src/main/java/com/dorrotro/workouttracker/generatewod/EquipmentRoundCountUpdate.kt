package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment

// EQUIPMENT TAB
suspend fun GenerateWodActivity.removeEquipmentIncludeOf(equipment: Equipment): InfoBase {
    val user = userService.session
    // removeEquipmentInclude removes the equipment's id from the included equipment.
    return generateWodService.removeEquipmentInclude(user, equipment.dbRowId)
}
