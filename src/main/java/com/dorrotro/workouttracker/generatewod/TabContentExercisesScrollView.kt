/*
 * Bridges a GenerateWodInfo and the exercises tab widgets in both directions. init wires each
 * slider and chip group to a matching ExercisesTabListener callback that passes this view along.
 * bindInfo then copies the two ranges, the three chip lists and the reps switch state into those
 * widgets. Callbacks read listener when the event fires, so with a null listener edits are
 * dropped, and the wiring does not depend on whether listener or info is bound first.
 */
package com.dorrotro.workouttracker.generatewod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import app.binding.ControlTabContentExercisesLayoutBinding
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo
import com.dorrotro.workouttracker.controls.LabeledMinMaxSlider

/**
 * Epoxy view for the exercises tab. bindInfo pushes a GenerateWodInfo into the sliders and chip groups,
 * and user edits are forwarded to listener.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TabContentExercisesScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs, 0) {
    /**************************************************************************************
     * INTERFACE
     *************************************************************************************/
    interface ExercisesTabListener {
        fun onSetsRangeChanged(layout: TabContentExercisesScrollView, valueFrom: Int, valueTo: Int)
        fun onSwitchToggled(layout: TabContentExercisesScrollView, enabled: Boolean)
        fun onRepsRangeChanged(layout: TabContentExercisesScrollView, valueFrom: Int, valueTo: Int)
        /**
         * Add and remove callbacks only report the request; nothing in this view changes
         * generateWodInfo or the chips in response.
         */
        fun onOptInRemoved(layout: TabContentExercisesScrollView, chipInfo: ChipInfo)
        fun onOptInAddRequested(layout: TabContentExercisesScrollView)
        fun onExcludeRemoved(layout: TabContentExercisesScrollView, chipInfo: ChipInfo)
        fun onExcludeAddRequested(layout: TabContentExercisesScrollView)
        fun onTypeRemoved(layout: TabContentExercisesScrollView, chipInfo: ChipInfo)
        fun onTypeAddRequested(layout: TabContentExercisesScrollView)
    }

    /**
     * Set through the Epoxy model; every widget callback checks it for null at event time.
     */
    @set:ModelProp
    var listener: ExercisesTabListener? = null

    /**************************************************************************************
     * Data Members
     *************************************************************************************/
    lateinit var generateWodInfo: GenerateWodInfo
    /**
     * Inflated and attached at construction, so the init block below can reach every widget.
     */
    private val binding = ControlTabContentExercisesLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**************************************************************************************
     * AREA Initialize
     *************************************************************************************/
    init {
        // exerciseCountSlider reports through onSetsRangeChanged; only onRangeChanged is
        // overridden on the adapter.
        binding.exerciseCountSlider.listener = object: LabeledMinMaxSlider.ListenerAdapter() {
            override fun onRangeChanged(valueFrom: Int, valueTo: Int) {
                listener?.onSetsRangeChanged(this@TabContentExercisesScrollView, valueFrom, valueTo)
            }
        }

        // repsSlider implements the full Listener, forwarding both its enabled switch as
        // onSwitchToggled and its range as onRepsRangeChanged.
        binding.repsSlider.listener = object: LabeledMinMaxSlider.Listener {
            override fun onEnabledChanged(enabled: Boolean) {
                listener?.onSwitchToggled(this@TabContentExercisesScrollView, enabled)
            }

            override fun onRangeChanged(valueFrom: Int, valueTo: Int) {
                listener?.onRepsRangeChanged(this@TabContentExercisesScrollView, valueFrom, valueTo)
            }
        }

        // The type chip group maps to the onType callbacks.
        binding.typeChipGroup.listener = object : LabeledEditableChipGroup.Listener {
            override fun onAddRequested() {
                listener?.onTypeAddRequested(this@TabContentExercisesScrollView)
            }

            override fun onChipRemoved(info: LabeledEditableChipGroup.ChipInfo) {
                listener?.onTypeRemoved(this@TabContentExercisesScrollView, info)
            }
        }
        
        // exerciseChipGroup maps to the OptIn callbacks, matching setExerciseOptInChips.
        binding.exerciseChipGroup.listener = object : LabeledEditableChipGroup.Listener {
            override fun onAddRequested() {
                listener?.onOptInAddRequested(this@TabContentExercisesScrollView)
            }

            override fun onChipRemoved(info: LabeledEditableChipGroup.ChipInfo) {
                listener?.onOptInRemoved(this@TabContentExercisesScrollView, info)
            }
        }
        
        // The exclude chip group maps to the onExclude callbacks.
        binding.exerciseExcludeChipGroup.listener = object : LabeledEditableChipGroup.Listener {
            override fun onAddRequested() {
                listener?.onExcludeAddRequested(this@TabContentExercisesScrollView)
            }

            override fun onChipRemoved(info: LabeledEditableChipGroup.ChipInfo) {
                listener?.onExcludeRemoved(this@TabContentExercisesScrollView, info)
            }
        }
    }

    /**************************************************************************************
     * AREA:  Public functions
     *************************************************************************************/
    fun setSetsRange(valueFrom: Int, valueTo: Int) {
        // Sets range drives exerciseCountSlider, the same slider that reports onSetsRangeChanged.
        binding.exerciseCountSlider.setRangeValues(valueFrom, valueTo)
    }

    fun setRepsRange(valueFrom: Int, valueTo: Int) {
        binding.repsSlider.setRangeValues(valueFrom, valueTo)
    }

    fun setSwitchChecked(checked: Boolean) {
        // Drives repsSlider's enabled state, the same flag reported back through onSwitchToggled.
        binding.repsSlider.setSliderEnabled(checked)
    }

    fun setExerciseExcludeChips(list: List<LabeledEditableChipGroup.ChipInfo>) {
        binding.exerciseExcludeChipGroup.setChips(list)
    }

    fun setExerciseOptInChips(list: List<LabeledEditableChipGroup.ChipInfo>) {
        binding.exerciseChipGroup.setChips(list)
    }

    fun setExerciseTypeChips(list: List<LabeledEditableChipGroup.ChipInfo>) {
        binding.typeChipGroup.setChips(list)
    }

    /**************************************************************************************
     * AREA:  Epoxy functions
     *************************************************************************************/
    @ModelProp
    fun bindInfo(generateWodInfo: GenerateWodInfo) {
        // Kept so the bound info stays reachable from this view after binding.
        this.generateWodInfo = generateWodInfo
        // exerciseCountRangeInfo feeds the sets slider and repsRangeInfo the reps slider, each as
        // min then max.
        setSetsRange(generateWodInfo.exerciseCountRangeInfo.minValue, generateWodInfo.exerciseCountRangeInfo.maxValue)
        setRepsRange(generateWodInfo.repsRangeInfo.minValue, generateWodInfo.repsRangeInfo.maxValue)
        // Exercise chips take their id from dbRowId, while type chips take it from rowId; the id
        // is the text form of that number, so row 7 becomes "7".
        setExerciseExcludeChips(generateWodInfo.exerciseExcludeList.list.map { ChipInfo(it.dbRowId.toString(), it.name) })
        setExerciseOptInChips(generateWodInfo.exerciseOptInList.list.map { ChipInfo(it.dbRowId.toString(), it.name) })
        setExerciseTypeChips(generateWodInfo.exerciseTypeOptInList.list.map { ChipInfo(it.rowId.toString(), it.name) })
        // The switch state comes from isRepsEnabled and is applied after both ranges are set.
        setSwitchChecked(generateWodInfo.isRepsEnabled.isEnabled)
    }
}
