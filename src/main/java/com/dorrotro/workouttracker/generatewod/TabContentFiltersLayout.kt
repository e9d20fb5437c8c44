/*
 * Connects the filter tab widgets to a GenerateWodInfo in both directions. init routes
 * measureKeyValueDataChipGroup to the wod type callbacks and the time and rounds sliders to their
 * range callbacks. bindInfo loads timeRangeInfo, roundsRangeInfo and measureTypeOptInList into
 * those widgets. Edits are only forwarded to listener and are never written back into
 * generateWodInfo here.
 */
package com.dorrotro.workouttracker.generatewod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ControlTabContentFiltersLayoutBinding
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup.ChipInfo
import com.dorrotro.workouttracker.controls.LabeledMinMaxSlider

/**
 * Epoxy view for the filter tab. bindInfo loads the time and rounds sliders and the chip group
 * from a GenerateWodInfo, and changes are reported through listener.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TabContentFiltersLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    /**************************************************************************************
     * INTERFACE
     *************************************************************************************/
    interface FiltersTabListener {
        fun onRoundsRangeChanged(layout: TabContentFiltersLayout, valueFrom: Int, valueTo: Int)
        fun onTimeRangeChanged(layout: TabContentFiltersLayout, valueFrom: Int, valueTo: Int)
        /**
         * Removal and add callbacks only report the request; the chip list in this view is
         * replaced only by the next bindInfo.
         */
        fun onWodTypeRemoved(layout: TabContentFiltersLayout, chipInfo: ChipInfo)
        fun onWodTypeAddRequested(layout: TabContentFiltersLayout)
    }

    /**
     * Set through the Epoxy model; each widget callback checks it for null when the event fires,
     * so edits are dropped while it is unset.
     */
    @set:ModelProp
    var listener: FiltersTabListener? = null

    /**************************************************************************************
     * Data Members
     *************************************************************************************/
    lateinit var generateWodInfo: GenerateWodInfo
    /**
     * Inflated and attached at construction, so init can wire the widgets before any bind.
     */
    private val binding = ControlTabContentFiltersLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**************************************************************************************
     * AREA:  Initialize
     *************************************************************************************/
    init {
        // The chip group's add and remove events become onWodTypeAddRequested and
        // onWodTypeRemoved.
        binding.measureKeyValueDataChipGroup.listener = object : LabeledEditableChipGroup.Listener {
            override fun onAddRequested() {
                listener?.onWodTypeAddRequested(this@TabContentFiltersLayout)
            }

            override fun onChipRemoved(info: LabeledEditableChipGroup.ChipInfo) {
                listener?.onWodTypeRemoved(this@TabContentFiltersLayout, info)
            }
        }

        // Only onRangeChanged is overridden on each adapter, so a slider reports nothing but its
        // range.
        binding.timeSlider.listener = object: LabeledMinMaxSlider.ListenerAdapter() {
            override fun onRangeChanged(valueFrom: Int, valueTo: Int) {
                listener?.onTimeRangeChanged(this@TabContentFiltersLayout, valueFrom, valueTo)
            }
        }

        binding.roundsSlider.listener = object: LabeledMinMaxSlider.ListenerAdapter() {
            override fun onRangeChanged(valueFrom: Int, valueTo: Int) {
                listener?.onRoundsRangeChanged(this@TabContentFiltersLayout, valueFrom, valueTo)
            }
        }
    }

    /**************************************************************************************
     * AREA:  Public functions
     *************************************************************************************/
    fun setSetsRange(valueFrom: Int, valueTo: Int) {
        // Despite its name, setSetsRange drives roundsSlider.
        binding.roundsSlider.setRangeValues(valueFrom, valueTo)
    }

    fun setRepsRange(valueFrom: Int, valueTo: Int) {
        // Despite its name, setRepsRange drives timeSlider.
        binding.timeSlider.setRangeValues(valueFrom, valueTo)
    }

    fun setWodTypeChips(list: List<LabeledEditableChipGroup.ChipInfo>) {
        // Replaces the chips with the given list.
        binding.measureKeyValueDataChipGroup.setChips(list)
    }
    /**************************************************************************************
     * AREA:  Epoxy functions
     *************************************************************************************/
    @ModelProp
    fun bindInfo(generateWodInfo: GenerateWodInfo) {
        // Kept so the bound info stays reachable from this view after binding.
        this.generateWodInfo = generateWodInfo
        // Time values go to timeSlider through setRepsRange, and rounds values go to roundsSlider
        // through setSetsRange.
        setRepsRange(generateWodInfo.timeRangeInfo.minValue, generateWodInfo.timeRangeInfo.maxValue)
        setSetsRange(generateWodInfo.roundsRangeInfo.minValue, generateWodInfo.roundsRangeInfo.maxValue)
        // Each chip id is rowId as text, so row 3 becomes "3", which is what onWodTypeRemoved
        // hands back in its ChipInfo.
        setWodTypeChips(generateWodInfo.measureTypeOptInList.list.map { ChipInfo(it.rowId.toString(), it.name) })
    }
}
