package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo

// EXERCISE TAB
suspend fun GenerateWodActivity.setTimeLimitFromChip(chip: ChipInfo): InfoBase {
    val user = userService.session
    // The time limit comes from the chip tag, converted to Long.
    return generateWodService.setTimeLimit(user, chip.tag.toLong())
}
