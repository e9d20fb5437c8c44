/*
 * Provides a base fragment with helpers that show a MaterialDialog with an OK button, either from
 * string resources or from strings. The error variants use a fixed error title. ProgressCallback
 * events are forwarded to the host activity only when it implements that interface. A map of views
 * keyed by int is emptied through the overridable clearViews whenever the fragment's view is
 * destroyed.
 */
package com.dorrotro.workouttracker.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.dorrotro.workouttracker.R
import com.afollestad.materialdialogs.MaterialDialog
import app.db.model.ProgressCallback

open class AlertFragment : Fragment(), ProgressCallback {

    protected fun showAlertRes(titleRes: Int, messageRes: Int) {
        // When the fragment is not attached, context is null and no dialog is shown.
        val context = context ?: return
        MaterialDialog.Builder(context).title(titleRes).content(messageRes).positiveText(R.string.btn_ok).show()
    }

    protected fun showAlert(title: String?, message: String?) {
        val context = context ?: return
        // A null title or message throws NullPointerException here.
        MaterialDialog.Builder(context).title(title!!).content(message!!).positiveText(R.string.btn_ok).show()
    }

    protected fun showErrorRes(messageRes: Int) {
        showAlertRes(R.string.title_alert_error, messageRes)
    }

    protected fun showError(message: String?) {
        showAlert(getString(R.string.title_alert_error), message)
    }

    override fun onComplete() {
        val activity = activity
        // If there is no activity, or it does not implement ProgressCallback, the event is
        // dropped.
        if (activity is ProgressCallback) {
            activity.onComplete()
        }
    }

    override fun onProgress(position: Int) {
        val activity = activity
        if (activity is ProgressCallback) {
            activity.onProgress(position)
        }
    }

    /**
     * Clear all saved views, call this when view is destroyed
     */
    open fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view hierarchy is destroyed, so the map holds no views from it; overrides
        // that skip super.clearViews() leave those views in the map.
        clearViews()
    }


    /** Cache of views, cleared when the view is destroyed */
    val views: MutableMap<Int, View> = LinkedHashMap()
}
