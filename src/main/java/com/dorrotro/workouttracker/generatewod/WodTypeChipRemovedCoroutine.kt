package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup

class WodTypeChipRemovedCoroutine(
    private val activity: GenerateWodActivity,
    private val chip: LabeledEditableChipGroup.ChipInfo
) : suspend () -> InfoBase {
    /**
     * The chip tag goes to removeMeasureTypeOptIn as a Long for the current user, and the updated settings
     * are returned.
     */
    override suspend fun invoke(): InfoBase {
        // The chip tag holds the numeric id of the removed entry
        return activity.generateWodService.removeMeasureTypeOptIn(
            activity.userService.session,
            chip.tag.toLong()
        )
    }
}
