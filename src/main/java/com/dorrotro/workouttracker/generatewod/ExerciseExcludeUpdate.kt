/*
 * Removes an exercise exclusion for the session user, keyed by the chip's tag converted with
 * toLong.
 */
package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo

// EXERCISE TAB
suspend fun GenerateWodActivity.removeExerciseExcludeOf(chip: ChipInfo): InfoBase {
    val user = userService.session
    return generateWodService.removeExerciseExclude(user, chip.tag.toLong())
}
