/*
 * Presents a generated workout of the day behind a lock icon with a learn more button, and reports
 * on dismissal whether that button was pressed. The message is formatted from the wod's name and
 * details. Every way of closing, including cancel, goes through the dismiss listener, so the
 * callback runs once per dismissal.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import app.calc.WorkoutHelper
import app.db.model.Wod
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.dorrotro.workouttracker.R

/**
 * Upsell for workouts of the day (aka Wods)
 */
class WodUpsellDialog(context: Context, generatedWod : Wod, onDismissed : (Boolean) -> Unit) {
    // Tracks whether the user clicked Learn More
    private var learnMoreClicked = false

    private val dialog : Dialog

    init {
        // The pair's first value fills the message's first placeholder and its second value the
        // second.
        val nameAndDetails = WorkoutHelper.buildNameAndDetails(generatedWod,
                false,
                "\n")

        val messageText = context.getString(R.string.dialog_message_gen_wod_upsell,
                nameAndDetails.first,
                nameAndDetails.second)

        val lockIcon = IconicsDrawable(context)
                .icon(GoogleMaterial.Icon.gmd_lock)
                .sizeDp(24)

        dialog = MaterialAlertDialogBuilder(context)
                .setIcon(lockIcon)
                .setTitle(R.string.dialog_title_wod_generated)
                .setMessage(messageText)
                .setPositiveButton(R.string.button_learn_more) { _, _ ->
                    learnMoreClicked = true
                }
                .setNegativeButton(R.string.cancel) { dialog_, _ ->
                    dialog_.cancel()
                }
                .create()

        // A positive tap reports true; cancel, back press or an outside touch reports false.
        dialog.setOnDismissListener {
            onDismissed(learnMoreClicked)
        }
    }

    fun show() {
        dialog.show()
    }
}
