/*
 * Shows the wods of one workout as draggable cards through the DragItemAdapter library. Each
 * holder is built with fixed flags and a WorkoutListener. bind2 then sets every view for each wod:
 * the name, time cap, measure and description, definition chip, result area, and which buttons and
 * listeners are present. Editable workouts get open and long-press actions; read-only ones get
 * add-as-custom and results-history actions. Every user action goes to the WorkoutListener, and
 * the adapter changes no data itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.util.Pair
import app.binding.RowWorkoutWodListBinding
import app.calc.SetFormHelper
import app.calc.WorkoutHelper
import app.db.model.Wod
import app.db.model.WodResult2
import app.db.model.ExerciseTarget
import app.db.model.WeightUnit
import app.db.model.Workout
import logging.Logger2
import app.util.AppUtils
import app.util.StringUtils
import com.woxthebox.draglistview.DragItemAdapter
import com.dorrotro.workouttracker.R

/**
 * customizes how the wods in a workout are displayed,
 * optionally with results buttons and existing results
 */
class WorkoutAdapter(
    private val workout: Workout,
    private val weightUnits: WeightUnit,
    private val grabHandleId: Int,
    private val isWorkoutEditable: Boolean,
    private val isShowWodDetails: Boolean,
    private val isShowResultButtons: Boolean,
    private val listener: WorkoutListener)

    : DragItemAdapter<Wod, WorkoutAdapter.WorkoutViewHolder>() {

    init {
        // Gives the drag library its item list; counting, binding and ids below read workout.wods
        // directly instead of itemList.
        itemList = workout.wods
    }

    /**
     * The flags are fixed at creation. allowEdit enables the editing actions and the drag handle,
     * resultsButton shows the record and delete buttons, and canReorder adds space under the last
     * card. Dragging starts from the view with grabHandleId; the false passed to the base class
     * turns off drag on long press, which leaves long press free for onWodLongPress.
     */
    class WorkoutViewHolder(
        itemView: View,
        grabHandleId: Int,
        private val weightUnits: WeightUnit,
        private val allowEdit: Boolean,
        private val resultsButton: Boolean,
        private val canReorder: Boolean,
        private val listener: WorkoutListener)
        : DragItemAdapter.ViewHolder(itemView, grabHandleId, false) {

        /**
         * including custom config values
         */
        fun bind2(wod: Wod, position: Int, total: Int) {

            // With total 3, only position 2 is last. canDrag needs an editable workout and at
            // least two wods, since a single wod has nothing to reorder.
            val lastPosition: Boolean = (position == total - 1)
            val canDrag: Boolean = (allowEdit && total > 1)

            // the last row has no row break and may get extra bottom padding
            val padding8 = AppUtils.dpToPx(itemView.context, 8f).toInt()
            // The bottom margin is 0 dp, except on the last card when canReorder is set, where it
            // becomes 72 dp. Every card keeps 8 dp on the other sides, so a middle card gets 8, 8,
            // 8, 0 and a last reorderable card gets 8, 8, 8, 72.
            var padding0 = AppUtils.dpToPx(itemView.context, 0f).toInt()
            if (lastPosition) {
                binding.rowBreakView.visibility = View.GONE
                if (canReorder) {
                    padding0 = AppUtils.dpToPx(itemView.context, 72f).toInt()
                }
            } else {
                binding!!.rowBreakView.visibility = View.VISIBLE
            }

            val layoutParams: RelativeLayout.LayoutParams = binding!!.cardView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(padding8, padding8, padding8, padding0)
            // Reassigning layoutParams makes the card apply the changed margins.
            binding!!.cardView.layoutParams = layoutParams

            // display the wod name
            if (StringUtils.isBlank(wod.name)) {
                binding!!.wodName.visibility = View.GONE
            } else {
                binding!!.wodName.visibility = View.VISIBLE
                binding!!.wodName.text = wod.name
            }

            // the "Add as custom WOD" chip is only shown on non-editable workouts
            binding!!.addAsCustomChip.visibility = View.GONE

            // display time cap (if it exists)
            if (wod.timeCap != null) {
                val text: String = StringUtils.formatOrDefault("Time cap %s", StringUtils.formatDuration(wod.timeCap), "")
                binding!!.wodTimecap.setText(text)
                binding!!.wodTimecap.visibility = View.VISIBLE
            } else {
                binding!!.wodTimecap.visibility = View.GONE
            }

            // display measure and description
            val nameAndDetails: Pair<String?, String?> = WorkoutHelper.buildNameAndDetails(wod, false, "\n")
            // buildNameAndDetails is called with false and a newline separator; first fills the
            // measure view and second the description, and either may be null.
            binding!!.wodMeasure.text = nameAndDetails.first
            binding!!.wodDescription.text = nameAndDetails.second

            binding!!.recordResultsButton.visibility = if (resultsButton) View.VISIBLE else View.GONE

            // allow opening the wod view or editor on open-ended WODs
            val wodDefId: Long? = wod.wodDefId
            // On editable rows, a tap opens the wod only when it is open-ended. The edit image
            // always opens it but is visible only for open-ended wods, and a long press goes to
            // onWodLongPress. Results history is hidden.
            if (allowEdit) {
                if (WorkoutHelper.isOpenEnded(wod)) {
                    itemView.setOnClickListener { onWodClicked(this, wod, it) }
                } else {
                    // Holders are recycled, so without clearing it a row that once showed an
                    // open-ended wod would keep opening on tap.
                    itemView.setOnClickListener(null)
                }
                binding!!.editAffordanceImage.setOnClickListener { onWodInfoClicked(this, wod, it) }
                itemView.setOnLongClickListener { view -> onWodLongClicked(this, wod, view) }
                if (WorkoutHelper.isOpenEnded(wod)) {
                    binding!!.editAffordanceImage.visibility = View.VISIBLE
                } else {
                    binding!!.editAffordanceImage.visibility = View.INVISIBLE
                }
                binding!!.resultsHistoryButton.visibility = View.GONE
            } else {
                // On read-only rows, a definition id of null or 0 gets the chip and its listener;
                // the chip was hidden above, so rows with any other id keep it hidden.
                if (wodDefId == null || wodDefId == 0L) {
                    binding!!.addAsCustomChip.visibility = View.VISIBLE
                    binding!!.addAsCustomChip.setOnClickListener { view -> onAddAsCustomClicked(this, wod, view) }
                }
                if (wodDefId != null) {
                    if (wodDefId >= 1000000L) {
                        binding!!.wodDefinitionTypeChip.setOnClickListener { view -> onEditWodDefClicked(view) }
                    }
                }
                binding!!.editAffordanceImage.visibility = View.INVISIBLE
                // Any non-null id, 0 included, shows the results history button and sets its
                // listener.
                binding!!.resultsHistoryButton.visibility = if (wodDefId != null) View.VISIBLE else View.GONE
                if (wodDefId != null) {
                    binding!!.resultsHistoryButton.setOnClickListener { view -> onWodPreviewClicked(this, wod, view) }
                }
            }

            // The definition chip shows the first set's text when the id is neither null nor 0;
            // INVISIBLE rather than GONE keeps its space in the layout.
            if (wodDefId != null && wodDefId != 0L) {
                binding!!.wodDefinitionTypeChip.visibility = View.VISIBLE
                binding!!.wodDefinitionTypeChip.text = WorkoutHelper.formatFirstSetText(wod)
            } else {
                binding!!.wodDefinitionTypeChip.visibility = View.INVISIBLE
            }

            // Only the first set returned by getFirstSet counts as the wod's existing result; null
            // means none.
            val existingResults: WodResult2? = WorkoutHelper.getFirstSet(wod)

            // show the record results button, and the delete results button if results exist
            val isRecordResultsButtonVisible = resultsButton
            // With resultsButton true and a recorded set, the record button reads update results
            // and delete shows. With no set, it reads record results and delete stays hidden.
            val isDeleteResultsButtonVisible = isRecordResultsButtonVisible && existingResults != null

            if (isRecordResultsButtonVisible) {
                binding!!.recordResultsButton.setText(if (existingResults == null) R.string.button_record_results else R.string.button_update_results)
                binding!!.recordResultsButton.setOnClickListener { view -> onRecordResultsClicked(this, wod, existingResults, view) }
                if (isDeleteResultsButtonVisible) {
                    binding!!.deleteResultsButton.setOnClickListener { view -> onExistingResultsClicked(this, existingResults!!, view) }
                }
            }

            // delete results only if we can edit them
            binding!!.deleteResultsButton.visibility = if (isDeleteResultsButtonVisible) View.VISIBLE else View.GONE

            // show the wod's results if it has any
            if (existingResults != null) {

                // display results container
                binding!!.resultContainer.visibility = View.VISIBLE
                // The result text is formatted in the workout's weight units. The PR and Rx badges
                // follow the set's flags, and the notes come from the set's measure and are hidden
                // when blank or absent.
                val wodResultText: String = SetFormHelper.formatSetValue(weightUnits, existingResults)
                binding!!.wodResult.setText(wodResultText)
                binding!!.wodIsPr.visibility = if (existingResults.isPr) View.VISIBLE else View.GONE
                binding!!.wodIsRx.visibility = if (existingResults.isRx) View.VISIBLE else View.GONE
                val target: ExerciseTarget? = existingResults.getMeasure()
                val notes: String? = if (target != null) target.getNotes() else null
                binding!!.wodResultNotes.text = notes
                binding!!.wodResultNotes.visibility = if (StringUtils.isBlank(notes)) View.GONE else View.VISIBLE
            } else {
                binding!!.resultContainer.visibility = View.GONE
                binding!!.wodIsPr.visibility = View.GONE
                binding!!.wodIsRx.visibility = View.GONE
            }

            // show the drag handle to sort the WODs (if the Workout is editable)
            // hide if the list only has 1 entry
            binding!!.imageReorderGrab.visibility = if (canDrag) View.VISIBLE else View.GONE
        }

        private fun onWodClicked(holder: WorkoutViewHolder, wod: Wod, view: View) {
            holder.listener.onWodOpen(wod)
        }

        private fun onWodInfoClicked(holder: WorkoutViewHolder, wod: Wod, view: View) {
            holder.listener.onWodOpen(wod)
        }

        /**
         * Returning true consumes the long press, so no click follows it.
         */
        private fun onWodLongClicked(holder: WorkoutViewHolder, wod: Wod, view: View): Boolean {
            holder.listener.onWodLongPress(wod)
            return true
        }

        private fun onAddAsCustomClicked(holder: WorkoutViewHolder, wod: Wod, view: View) {
            holder.listener.onAddAsCustomWod(wod)
        }

        private fun onEditWodDefClicked(view: View) {
            // TODO: launch the custom wod def edit activity
            Logger2.log("TODO: launch custom wod def edit activity")
        }

        private fun onWodPreviewClicked(holder: WorkoutViewHolder, wod: Wod, view: View) {
            holder.listener.onWodPreview(wod)
        }

        // record or update results for the wod
        private fun onRecordResultsClicked(holder: WorkoutViewHolder, wod: Wod, results: WodResult2?, view: View) {
            // results is null for a first recording and the existing set for an update, matching
            // the button text chosen in bind2.
            holder.listener.onRecordResults(wod, results)
        }

        // open the previous result
        private fun onExistingResultsClicked(holder: WorkoutViewHolder, results: WodResult2, view: View) {
            holder.listener.onResultsClicked(results)
        }

        /**
         * Declared after the methods but initialised during construction, before any bind2 call
         * uses it.
         */
        private val binding: RowWorkoutWodListBinding = RowWorkoutWodListBinding.bind(itemView)
    }

    /**
     * The holder gets the adapter's flags by position: isWorkoutEditable becomes allowEdit,
     * isShowWodDetails becomes resultsButton and isShowResultButtons becomes canReorder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowWorkoutWodListBinding.inflate(inflater)
        return WorkoutViewHolder(
            binding.root,
            grabHandleId,
            weightUnits,
            isWorkoutEditable,
            isShowWodDetails,
            isShowResultButtons,
            listener)
    }

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        // The base call runs the drag library's own binding before bind2 fills the row; a position
        // past the end of workout.wods leaves the row unfilled.
        super.onBindViewHolder(holder, position)
        val wod = workout.wods.getOrNull(position)
        if (wod != null) {
            holder.bind2(wod, position, itemCount)
        }
    }

    override fun getItemCount(): Int {
        return workout.wods.size
    }

    /**
     * The drag library asks for an id per item; here it is the wod's hashCode, or 0 for a position
     * outside the list.
     */
    override fun getUniqueItemId(position: Int): Long {
        val wod: Wod? = workout.wods.getOrNull(position)
        return wod?.hashCode()?.toLong() ?: 0L
    }

    interface WorkoutListener {
        fun onAddAsCustomWod(wod: Wod)                          // "add as custom" chip tapped on a wod without a wod def
        fun onWodOpen(wod: Wod)                                 // tap on an open-ended wod row or its edit image
        fun onRecordResults(wod: Wod, results: WodResult2?)    // create or update results button on a wod row
        fun onResultsClicked(results: WodResult2)                 // a row's existing result has been clicked
        fun onWodPreview(wod: Wod)                              // results history button tapped
        fun onWodLongPress(wod: Wod)                           // wod item view long pressed
    }


}
