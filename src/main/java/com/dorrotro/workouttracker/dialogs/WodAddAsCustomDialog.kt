/*
 * Asks the user to confirm or edit a display name for a WOD before it is added as a custom one.
 * The name is prefilled from WorkoutHelper.getDisplayName and kept in an EditableName holder. On a
 * non-blank submission the holder is updated and passed to WodAddListener.onSave. Views are bound
 * in show, so show must be called before the dialog's buttons are used.
 */
package com.dorrotro.workouttracker.dialogs

import android.content.Context
import android.content.DialogInterface
import app.calc.WorkoutHelper
import app.db.model.Wod
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.dorrotro.workouttracker.R
import app.util.StringUtils

class WodAddAsCustomDialog(context: Context,
                           wod: Wod,
                           val listener: WodAddListener) {

    interface WodAddListener {
        fun onSave(wodFormatted: EditableName)
        fun onCancel()
    }

    @BindView(R.id.nameTextInputLayout)
    lateinit var nameTextInputLayout: TextInputLayout

    /**
     * Holds the prefilled name until submit overwrites it with the typed text; this same instance
     * is what onSave receives.
     */
    private val nameHolder: EditableName

    private val dialog: MaterialDialog

    private lateinit var unbinder: Unbinder

    init {
        val formatted: String = WorkoutHelper.getDisplayName(wod)
        nameHolder = EditableName(formatted)

        // autoDismiss(false) keeps the dialog up when submit rejects a blank name. Each exit path
        // dismisses explicitly.
        dialog = MaterialDialog.Builder(context)
            .autoDismiss(false)
            .title("Add as custom")
            .customView(R.layout.dialog_wod_add_as_custom, false)
            .canceledOnTouchOutside(false)
            .positiveText(R.string.btn_add)
            .negativeText(R.string.btn_cancel)
            .onAny(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    if (which == DialogAction.POSITIVE) {
                        submit()
                    } else {
                        dialog.dismiss()
                        listener.onCancel()
                    }
                }
            })
            .dismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    unbinder.unbind()
                }
            })
            .build()
    }

    private fun fillNameField() {
        nameTextInputLayout.editText?.setText(nameHolder.name)
    }

    /**
     * A blank name sets the error and keeps the dialog open. Otherwise the dialog closes and the
     * listener receives the updated holder.
     */
    private fun submit() {
        val name: String = nameTextInputLayout.editText?.text?.toString() ?: ""
        var validationPassed = true
        if (StringUtils.isBlank(name)) {
            nameTextInputLayout.setError("Name required")
            validationPassed = false
        }

        if (validationPassed) {
            dialog.dismiss()
            nameHolder.name = name
            nameTextInputLayout.setErrorEnabled(false)
            listener.onSave(nameHolder)
        }
    }

    fun show() {
        // Binding must come before fillNameField, which writes into the bound input layout.
        unbinder = ButterKnife.bind(this, dialog.customView!!)

        fillNameField()

        dialog.show()
    }

    /**
     * A mutable wrapper around the name, so submit can replace the prefilled value in place.
     */
    class EditableName {
        constructor(name: String) {
            this.name = name
        }

        var name: String
    }
}
