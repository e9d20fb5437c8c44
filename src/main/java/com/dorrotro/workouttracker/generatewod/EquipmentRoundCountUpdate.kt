package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment

// EQUIPMENT TAB
suspend fun GenerateWodActivity.setRoundCountFromEquipment(equipment: Equipment) {
    val user = userService.getCurrentUser()
    // The equipment's dbRowId2 is what gets passed as the round count.
    generateWodService.setRoundCount(user, equipment.dbRowId2)
}
