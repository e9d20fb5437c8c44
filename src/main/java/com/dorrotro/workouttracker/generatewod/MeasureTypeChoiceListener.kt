/*
 * Handles a pick from a Movement choice dialog by closing the dialog first, then wrapping the
 * chosen movement in MeasureTypeSelectedCoroutine and passing it with the filters layout to
 * asyncPropUpdateForFiltersTab.
 */
package com.dorrotro.workouttracker.generatewod

import com.dorrotro.workouttracker.dialogs.FilterableKeyValueDataChoiceDialog
import app.db.model.Movement

class MeasureTypeChoiceListener(
    private val dialog: FilterableKeyValueDataChoiceDialog<Movement>,
    private val activity: GenerateWodActivity,
    private val layout: TabContentFiltersLayout
) : FilterableKeyValueDataChoiceDialog.ItemSelectionListener<Movement> {
    override fun onSelected(item: Movement?) {
        dialog.dismissIfShowing()
        // A null selection stops after the dismissal.
        item?.also {
            activity.asyncPropUpdateForFiltersTab(
                layout,
                MeasureTypeSelectedCoroutine(activity, item)
            )
        }
    }

}
