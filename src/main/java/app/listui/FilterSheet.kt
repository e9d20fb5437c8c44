/*
 * Builds its layout, a title and a chip group, once in init. Each show rebuilds the chips from the
 * types list, checks them according to isChosen, and reports every later check change through
 * onChanged.
 */
package app.listui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.db.model.Category
import com.dorrotro.workouttracker.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** A bottom sheet with one checkable chip per WOD definition type. */
class FilterSheet(
    context: Context,
    private val types: List<Category>,
    private val isChosen: (Category) -> Boolean,
    private val onChanged: (Category, Boolean) -> Unit,
) : BottomSheetDialog(context) {

    /**
     * Kept for the sheet's whole life; only its children are replaced on each show.
     */
    private val chips = ChipGroup(context)

    init {
        // Converts 16dp to pixels; on a density-2.0 screen, for example, this gives 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.title_filter_sheet) })
            addView(chips)
        }
        setContentView(layout)
    }

    override fun show() {
        // Clears the previous chips, so repeated shows neither duplicate them nor keep stale check
        // states.
        chips.removeAllViews()
        for (type in types) {
            chips.addView(Chip(context).apply {
                text = type.name
                isCheckable = true
                // Set before the listener is attached, so building the chip does not call
                // onChanged.
                isChecked = isChosen(type)
                setOnCheckedChangeListener { _, checked -> onChanged(type, checked) }
            })
        }
        super.show()
    }
}
