package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment
import com.airbnb.epoxy.TypedEpoxyController

class TabContentController(
    private val allEquipment: List<Equipment>,
    private val filterTabListener: TabContentFiltersLayout.FiltersTabListener,
    private val exercisesTabListener: TabContentExercisesScrollView.ExercisesTabListener,
    private val equipmentTabListener: TabContentEquipmentLayout.EquipmentToggleListener
) : TypedEpoxyController<GenerateWodInfo>() {

    /**
     * Null data builds no models, so the tabs stay empty until setData is called with a non-null
     * summary.
     */
    override fun buildModels(data: GenerateWodInfo?) {
        // if we have some data, add it to our model
        if (data != null) {
            // Bind the filters view to our model and information
            val filterModel = TabContentFiltersLayoutModel()
            // The three models are added in this order, which sets the order of the tab pages.
            filterModel.title("filter")
            filterModel.listener(filterTabListener)
            filterModel.generateWodInfo(data)
            add(filterModel)

            // bind the exercise view to our model and inforamtion
            val exerciseModel = TabContentExercisesScrollViewModel()
            exerciseModel.title("exercises")
            exerciseModel.listener(exercisesTabListener)
            exerciseModel.generateWodInfo(data)
            add(exerciseModel)

            // bind the equipment view to our model and information
            val equipmentModel = TabContentEquipmentLayoutModel()
            equipmentModel.title("equipment")
            equipmentModel.listener(equipmentTabListener)
            // Every chip comes from the constructor's equipment list. Only the checked subset
            // comes from the summary, so equipment missing from allEquipment never shows a chip.
            equipmentModel.viewState(TabContentEquipmentLayout.ViewState(allEquipment, data.equipmentIncludeList.list))
            add(equipmentModel)
        }
    }
}
