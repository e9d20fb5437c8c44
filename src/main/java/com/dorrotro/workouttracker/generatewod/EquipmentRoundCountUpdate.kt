package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment

// EQUIPMENT TAB
suspend fun GenerateWodActivity.setRoundCountFromEquipment(equipment: Equipment): InfoBase {
    val user = userService.session
    // setRoundCount removes the equipment's id from the included equipment.
    return generateWodService.setRoundCount(user, equipment.dbRowId)
}
