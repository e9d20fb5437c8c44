/*
 * Tells the user there are no custom wods yet and offers to add one: the add button calls the
 * supplied callback, and cancel closes the dialog without calling it.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrotro.workouttracker.R

class NoCustomWodsDialog(private val context: Context, onAddCustomWodClicked : () -> Unit) {
    private val dialog : AlertDialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.message_no_custom_wods)
            .setPositiveButton(R.string.btn_add) { _, _ ->
                onAddCustomWodClicked()
            }
            .setNegativeButton(R.string.cancel) {
                dialog, _ ->
                dialog.cancel()
            }
            .create()

    fun show() {
        dialog.show()
    }
}
