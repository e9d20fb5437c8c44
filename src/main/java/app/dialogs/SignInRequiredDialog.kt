/*
 * Asks the user to sign in, with an overridable title and message, and reports the choice only
 * once the dialog is dismissed. The sign-in button just sets a flag; the dismiss listener then
 * passes that flag to the callback.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrotro.workouttracker.R

class SignInRequiredDialog(context : Context,
                           onDismiss : (Boolean) -> Unit,
                           @StringRes titleRes : Int = R.string.dialog_title_signin_required,
                           @StringRes messageRes : Int = R.string.dialog_message_customize_signin_required) {
    private val dialog : Dialog

    /**
     * Stays false on cancel, back press or an outside touch, so those dismissals report false.
     */
    private var signInRequested = false

    init {
        dialog = MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.button_signin) { _, _ ->
                    signInRequested = true
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }.create()

        dialog.setOnDismissListener {
            onDismiss(signInRequested)
        }
    }

    fun show() {
        dialog.show()
    }
}
