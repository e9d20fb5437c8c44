/*
 * Gives subclasses one-button alert dialogs and a single indeterminate progress dialog driven
 * through ProgressCallback. onProgress replaces any open progress dialog and onComplete cancels
 * it; the dialog field is their only shared state.
 */
package com.dorrotro.workouttracker.activities

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.dorrotro.workouttracker.R
import app.db.model.ProgressCallback
import com.afollestad.materialdialogs.MaterialDialog

open class BaseAlertActivity: AppCompatActivity(), ProgressCallback {

    /**
     * Holds only the latest progress dialog; alert dialogs are never stored, so onComplete cannot
     * close them.
     */
    private var dialog: Dialog? = null


    protected fun showAlertWithResources(intTitle: Int, intMessage: Int) {

        MaterialDialog.Builder(this)
                .title(intTitle)
                .content(intMessage)
                .positiveText(R.string.btn_ok)
                .show()

    } // showAlertWithResources()


    /**
     * Both arguments are asserted non-null, so a null title or message throws before any dialog is
     * built.
     */
    protected fun showAlertWithText(title: String?, message: String?) {

        MaterialDialog.Builder(this)
                .title(title!!)
                .content(message!!)
                .positiveText(R.string.btn_ok)
                .show()

    } // showAlertWithText()


    protected fun showErrorResource(intMessage: Int) {

        showAlertWithResources(R.string.title_alert_error, intMessage)

    } // showErrorResource()


    protected fun showErrorText(message: String?) {

        showAlertWithText(getString(R.string.title_alert_error), message)

    } // showErrorText()


    override fun onComplete() {

        dialog?.cancel()

    } // onComplete()


    override fun onProgress(intMessage: Int) {

        // Cancelling the previous dialog first keeps repeated progress calls from stacking several
        // spinners.
        onComplete()

        dialog = MaterialDialog.Builder(this)
                .content(intMessage)
                .progress(true, 0)
                .show()

    } // onProgress()

} // class
