/*
 * Shows a list dialog offering clone and delete, each row an icon beside its label, and sends the
 * tapped row to the matching callback. The dialog is built once in the constructor and displayed
 * by show.
 */
package app.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrotro.workouttracker.R

class CloneDeleteDialog(private val context : Context,
                        onClone : () -> Unit,
                        onDelete : () -> Unit) {
    private val dialog : AlertDialog = MaterialAlertDialogBuilder(context)
            .setAdapter(OptionAdapter(context)) { _, which ->
                when (which) {
                    // Positions follow the adapter's array order: index 0 is the clone option and
                    // 1 the delete option, so reordering that array swaps the actions.
                    0 -> onClone()
                    1 -> onDelete()
                }
            }
            .create()

    fun show() = dialog.show()

    // Clone or Delete actions
    private data class Option(val iconRes : Int, val text: String)
    private class OptionAdapter(context: Context) :

        ArrayAdapter<Option>(context, 0, arrayOf(Option(R.drawable.ic_baseline_content_copy_24_gray,
                context.getString(R.string.option_clone)),
                Option(R.drawable.ic_baseline_delete_24_gray, context.getString(R.string.option_delete)))) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val option = getItem(position)

            // Reuses a recycled row when given, else inflates one; the cast requires the row
            // layout's root to be a TextView.
            val view = (convertView ?: LayoutInflater.from(context)
                    .inflate(R.layout.row_clone_or_delete_option, parent, false)) as TextView

            // A missing item yields resource 0, which clears the left icon.
            view.setCompoundDrawablesWithIntrinsicBounds(option?.iconRes ?: 0, 0, 0, 0)
            view.text = option?.text

            return view
        }
    }
}
