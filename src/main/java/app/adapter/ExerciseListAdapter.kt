/*
 * Shows the Invoice items in a DragItemAdapter list, one row per item with its set text from
 * ExerciseSetFormatter.describeSet. onCreateViewHolder inflates each row, onBindViewHolder lets
 * the base adapter bind first and then gives the item to the holder, and the holder passes taps
 * and long presses to the ExerciseActionListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calc.ExerciseSetFormatter
import app.db.model.Invoice
import com.woxthebox.draglistview.DragItemAdapter
import com.dorrotro.workouttracker.R

/**
 * The exercises of a WOD being edited, reordered by dragging their grab handle. The adapter works
 * on the list it is given, so the WOD sees every move.
 */
class ExerciseListAdapter(
    exercises: MutableList<Invoice>,
    private val listener: ExerciseActionListener,
    private val grabHandleId: Int)

    : DragItemAdapter<Invoice, ExerciseListAdapter.ExerciseViewHolder>() {

    init {
        itemList = exercises
    }

    interface ExerciseActionListener {
        fun onExerciseClick(exercise: Invoice)
        fun onExerciseLongClick(exercise: Invoice)
    }

    /**
     * The grabHandleId view is where a drag starts, and false keeps a long press from starting a
     * drag, so it reaches onItemLongClicked.
     */
    inner class ExerciseViewHolder(itemView: View)
        : DragItemAdapter.ViewHolder(itemView, grabHandleId, false) {

        private val textView: TextView = itemView.findViewById(android.R.id.text1)
        /**
         * Stays null until bind runs, and the click handlers do nothing while it is null.
         */
        private var exercise: Invoice? = null

        fun bind(exercise: Invoice) {
            this.exercise = exercise
            textView.text = ExerciseSetFormatter.describeSet(exercise, false)
        }

        override fun onItemClicked(view: View) {
            exercise?.let { listener.onExerciseClick(it) }
        }

        override fun onItemLongClicked(view: View): Boolean {
            exercise?.let { listener.onExerciseLongClick(it) }
            // Returning true marks the long press as handled.
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_wod_exercise, parent, false)
        return ExerciseViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        // The base call must stay so the holder's drag state is set up before bind sets the text.
        super.onBindViewHolder(holder, position)
        holder.bind(itemList[position])
    }

    // One id per exercise object, kept while it moves.
    override fun getUniqueItemId(position: Int): Long = System.identityHashCode(itemList[position]).toLong()
}
