package com.dorrotro.workouttracker.generatewod

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.binding.ControlTabContentEquipmentLayoutBinding
import app.db.model.Equipment
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dorrotro.workouttracker.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TabContentEquipmentLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    /**
     * checkedEquipment is matched against allEquipment by equals through contains. An entry not in
     * allEquipment has no chip.
     */
    data class ViewState(
        val allEquipment : List<Equipment>,
        val checkedEquipment : List<Equipment>,
    )

    /**************************************************************************************
     * INTERFACE
     *************************************************************************************/
    interface EquipmentToggleListener {
        fun onEquipmentChecked(layout: TabContentEquipmentLayout, equipment: Equipment, checked: Boolean)
    }

    @set:ModelProp
    var listener: EquipmentToggleListener? = null

    /**************************************************************************************
     * Data Members
     *************************************************************************************/
    lateinit var viewState: ViewState
    private val binding = ControlTabContentEquipmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**************************************************************************************
     * AREA:  Private functions
     *************************************************************************************/
    private fun createChip(tag: String, text: String, enabled: Boolean, toggleCallback: (String, Boolean) -> Unit): Chip {
        return Chip(context).apply {
            layoutParams = ChipGroup.LayoutParams(ChipGroup.LayoutParams.WRAP_CONTENT, ChipGroup.LayoutParams.WRAP_CONTENT)
            setTag(tag)
            setText(text)
            isClickable = true
            isCheckable = true
            isCheckedIconVisible = false
            // The checked state is set before the change listener is attached, so building a chip
            // never fires toggleCallback.
            isChecked = enabled
            // Colors are applied once here for the starting state. The listener reapplies them on
            // every toggle.
            updateChipColors(this)
            setOnCheckedChangeListener { _, isChecked -> updateChipColors(this); toggleCallback(tag, isChecked) }
        }
    }

    private fun removeChips(container: ChipGroup) {
        // The children are copied to a list first, so removing views does not disturb the
        // iteration. Children that are not Chips stay in the group.
        container.children.toList().forEach {
            if (it is Chip) {
                container.removeView(it)
            }
        }
    }

    private fun updateChipColors(chip: Chip) {
        val primary = if (chip.isChecked) R.color.bpWhite else R.color.colorPrimaryDark
        val primaryVariant = if (chip.isChecked) R.color.colorPrimaryDark else R.color.colorPrimaryExtraLight
        val chipBackgroundColor = ContextCompat.getColorStateList(chip.context, primaryVariant)
        val textColor = ContextCompat.getColorStateList(chip.context, primary)
        chip.chipBackgroundColor = chipBackgroundColor
        chip.setTextColor(textColor)
    }

    /**
     * Every chip is thrown away and recreated, so any checked state not held in viewState is lost.
     */
    private fun rebuildChips() {
        removeChips(binding.equipmentChipGroup)
        viewState.allEquipment.forEach { equipment ->
            binding.equipmentChipGroup.addView(createChip(equipment.getId().toString(), equipment.name, viewState.checkedEquipment.contains(equipment)) { _, isChecked ->
                listener?.onEquipmentChecked(this, equipment, isChecked)
            })
        }
    }

    /**************************************************************************************
     * AREA:  Epoxy functions
     *************************************************************************************/
    @ModelProp
    fun bindViewState(viewState: ViewState) {
        // viewState has to be assigned before rebuildChips, which reads it.
        this.viewState = viewState
        rebuildChips()
    }
}
