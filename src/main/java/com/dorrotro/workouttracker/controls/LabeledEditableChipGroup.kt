/*
 * Custom view that shows a label, a group of removable chips, and a placeholder text when there
 * are no chips. The label and placeholder text come from styled attributes at construction. The
 * host then fills the chips with setChips and reacts through Listener, which is told when the
 * label or add icon is tapped and when a chip's close icon is tapped.
 */
package com.dorrotro.workouttracker.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.binding.ControlLabeledEditableChipGroupBinding
import app.resources2.StyleableIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dorrotro.workouttracker.R

class LabeledEditableChipGroup(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {
    interface Listener {
        fun onAddRequested()
        fun onChipRemoved(chip: ChipInfo)
    }

    var listener: Listener? = null

    data class ChipInfo(
        val tag: String,
        val name: String,
    )

    private val binding = ControlLabeledEditableChipGroupBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        /**
         * Index 0 of the styleable set is the label and index 1 is the empty-list text; recycle
         * runs in finally so the TypedArray is released even if reading fails.
         */
        context.theme.obtainStyledAttributes(attrs, StyleableIds.labeledEditableChipGroupAttrs, 0, 0)
            .apply {
                try {
                    binding.labelText.text = getString(0)
                    binding.emptyText.text = getString(1)
                } finally {
                    recycle()
                }
            }
        binding.labelText.setOnClickListener {
            listener?.onAddRequested()
        }
        binding.addImage.setOnClickListener {
            listener?.onAddRequested()
        }
    }

    private fun createChip(chip: ChipInfo, onRemoved: (ChipInfo) -> Unit): Chip =
        Chip(context).apply {
            layoutParams = ChipGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tag = chip.tag
            text = chip.name
            chipBackgroundColor =
                ContextCompat.getColorStateList(context, R.color.colorPrimaryExtraLight)
            setTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimaryDark))
            closeIconTint =
                ContextCompat.getColorStateList(context, R.color.colorPrimaryDark)
            isCloseIconVisible = true
            // Tapping the close icon only reports the chip; the view stays in the group until
            // setChips is called again.
            setOnCloseIconClickListener { onRemoved(chip) }
        }

    /**
     * Iterates through all views and removes the Chip views
     */
    private fun ChipGroup.clearChips() {
        // The children are copied first so removing views does not disturb the iteration; children
        // of the group that are not Chips are kept.
        children.toList().forEach { if (it is Chip) removeView(it) }
    }

    /**
     * Replaces the whole chip set, so callers pass the complete current list each time, not just
     * the additions.
     */
    fun setChips(list: List<ChipInfo>) {
        binding.chipGroup.clearChips()
        binding.emptyText.visibility = if (list.isEmpty()) VISIBLE else GONE
        // Add new set of chips
        for (chip in list) {
            binding.chipGroup.addView(
                createChip(chip) { chipInfo ->
                    listener?.onChipRemoved(chipInfo)
                })
        }
    }
}
