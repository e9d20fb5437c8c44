/*
 * Removes an exercise-type opt-in for the session user, keyed by the chip's tag converted with
 * toLong.
 */
package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo

// EXERCISE TAB
suspend fun GenerateWodActivity.removeExerciseTypeOptInOf(chip: ChipInfo): InfoBase {
    val user = userService.session
    return generateWodService.removeExerciseTypeOptIn(user, chip.tag.toLong())
}
