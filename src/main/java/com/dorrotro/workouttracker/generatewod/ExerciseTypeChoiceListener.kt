/*
 * Handles a pick from an ExerciseType choice dialog by closing the dialog first, then wrapping the
 * chosen type in ExerciseTypeSelectedCoroutine and passing it with the tab view to
 * asyncPropUpdateForExerciseTab.
 */
package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.dialogs.FilterableKeyValueDataChoiceDialog
import app.db.model.ExerciseType

class ExerciseTypeChoiceListener(
    private val dialog: FilterableKeyValueDataChoiceDialog<ExerciseType>,
    private val activity: GenerateWodActivity,
    private val view: TabContentExercisesScrollView
) : FilterableKeyValueDataChoiceDialog.ItemSelectionListener<ExerciseType> {
    override fun onSelected(item: ExerciseType?) {
        dialog.dismissIfShowing()
        // A null selection stops after the dismissal.
        item?.also {
            activity.asyncPropUpdateForExerciseTab(
                view,
                ExerciseTypeSelectedCoroutine(activity, item)
            )
        }
    }

}
