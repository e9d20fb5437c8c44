package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo

// EXERCISE TAB
suspend fun GenerateWodActivity.setRestDurationFromChip(chip: ChipInfo): InfoBase {
    val user = userService.session
    // The rest duration is the selected chip's tag converted to Long.
    return generateWodService.setRestDuration(user, chip.tag.toLong())
}
