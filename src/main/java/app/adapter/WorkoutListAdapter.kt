/*
 * Lists workouts in a RecyclerView, one row per item of the list it was given. Each bind fills in
 * the date from WorkoutLogUtils.formatWorkoutDate and a summary text. It also sets click and
 * long-click listeners that pass that row's workout to the WorkoutActionListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calc.WorkoutLogUtils
import app.db.model.Workout
import com.dorrotro.workouttracker.R

/**
 * One row per workout: its date and time, then its name (if any) and its WODs. The list is read
 * live, so the owner refills it and calls notifyDataSetChanged.
 */
class WorkoutListAdapter(
    private val workouts: List<Workout>,
    private val listener: WorkoutActionListener,
) : RecyclerView.Adapter<WorkoutListAdapter.WorkoutRowHolder>() {

    interface WorkoutActionListener {
        fun onWorkoutClick(workout: Workout)

        fun onWorkoutLongClick(workout: Workout)
    }

    class WorkoutRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.tv_workout_row_date)
        val summaryText: TextView = view.findViewById(R.id.tv_workout_row_summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutRowHolder =
        WorkoutRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_workout_list, parent, false))

    override fun onBindViewHolder(holder: WorkoutRowHolder, position: Int) {
        val workout = workouts[position]
        holder.dateText.text = WorkoutLogUtils.formatWorkoutDate(workout)
        // Null or blank parts are dropped and the rest are joined with a line break. A name "Leg
        // day" with summary "Fran" gives two lines, a null name leaves only the summary, and two
        // blank parts leave empty text.
        holder.summaryText.text = listOf(workout.name, WorkoutLogUtils.buildWorkoutSummary(workout))
            .filter { !it.isNullOrBlank() }
            .joinToString("\n")
        // The listeners are set again on every bind and replace those from the row's previous
        // workout, so a reused row reports the workout it now shows.
        holder.itemView.setOnClickListener { listener.onWorkoutClick(workout) }
        holder.itemView.setOnLongClickListener {
            listener.onWorkoutLongClick(workout)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int = workouts.size
}
