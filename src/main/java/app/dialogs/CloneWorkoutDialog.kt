/*
 * Asks the user to confirm copying a workout, naming it in the message through a summary built
 * from that workout, and passes the same workout to the callback when the positive button is
 * tapped; the negative button only closes the dialog.
 */
package app.dialogs

import android.content.Context
import app.calc.WorkoutLogUtils
import app.db.model.Workout
import com.afollestad.materialdialogs.MaterialDialog
import com.dorrotro.workouttracker.R

class CloneWorkoutDialog(private val context: Context, private val workout: Workout, onClone : (Workout) -> Unit) {
    private val dialog : MaterialDialog = MaterialDialog.Builder(context)
            .content(context.getString(R.string.format_copy_named_thing,
                    WorkoutLogUtils.buildWorkoutSummary(workout)))
            .positiveText(R.string.create_copy)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                onClone(workout)
            }
            .build()

    fun show() {
        dialog.show()
    }
}
