/*
 * Builds a delete confirmation dialog once at construction; the positive button invokes the
 * callback, while the negative button cancels, closing the dialog without calling it.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrotro.workouttracker.R

class DeleteConfirmDialog(private val context: Context, onConfirmed : () -> Unit) {
    private val dialog : AlertDialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.message_confirm_delete_workout)
            .setPositiveButton(R.string.delete) { _, _ -> onConfirmed() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .create()

    fun show() {
        dialog.show()
    }
}
