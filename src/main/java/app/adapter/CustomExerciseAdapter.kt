/*
 * Shows a list of exercises in a RecyclerView, one row_custom_exercise row per item, with the
 * exercise name and its type name. Only the row's image responds to taps. A tap hands the exercise
 * last bound to that holder to the OnExerciseClickListener given at construction. The list is only
 * read here, by position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.Exercise
import com.dorrotro.workouttracker.R.id as ViewIds
import com.dorrotro.workouttracker.R

/**
 * Used to select a custom exercise.
 */
class CustomExerciseAdapter(private val context: Context,
                            customExercises : List<Exercise>,
                            val listener : OnExerciseClickListener)
    : RecyclerView.Adapter<CustomExerciseAdapter.CustomExerciseViewHolder>() {

    private val exercises : List<Exercise> = customExercises

    override fun onBindViewHolder(holder: CustomExerciseViewHolder, position: Int) {
        holder.bind(exercises[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomExerciseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_custom_exercise, parent, false)
        return CustomExerciseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return exercises.size
    }

    // the holder essentially manages the binding of the exercise
    inner class CustomExerciseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameView : TextView = view.findViewById(ViewIds.exerciseNameText)
        private val detailView : TextView = view.findViewById(ViewIds.exerciseTypeText)
        private val imageView : ImageView = view.findViewById(ViewIds.selectExerciseImage)

        /**
         * Set by bind and null until the first bind, so a tap before then does nothing; a recycled
         * holder overwrites it, so a tap reports the exercise the row currently shows.
         */
        private var exercise : Exercise? = null

        private fun onExerciseClick(holder: CustomExerciseViewHolder, view: View) {
            holder.exercise?.let { listener.onExerciseSelected(it) }
        }

        fun bind(exercise: Exercise) {
            this.exercise = exercise
            nameView.text = exercise.exerciseName
            detailView.text = exercise.exerciseType.name
        }

        init {
            // The click listener is attached once per holder, not on every bind, and reads the
            // exercise only when the tap happens.
            imageView.setOnClickListener{ it -> onExerciseClick(this, it)}
        }
    }

    // a custom exercise has been selected
    interface OnExerciseClickListener {
        fun onExerciseSelected(exercise: Exercise)
    }
}
