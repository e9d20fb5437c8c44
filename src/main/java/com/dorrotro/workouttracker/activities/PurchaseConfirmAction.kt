/*
 * Shows a confirm dialog with the fetched product title and description plus a lock icon, and logs
 * a prompt event. Purchase starts billing for the activity's SKU; Cancel logs and finishes the
 * activity unvalidated.
 */
package com.dorrotro.workouttracker.activities

import androidx.core.util.Pair
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.dorrotro.workouttracker.R

internal class PurchaseConfirmAction(
		private val activity: PurchaseActivity,
		private val results: Pair<String?, String?>
) : () -> Unit {
	override fun invoke() {
		val nmlIcon = IconicsDrawable(activity).icon(GoogleMaterial.Icon.gmd_lock).sizeDp(24)

		activity.analyticsService.logEvent("wt_iap_" + activity.productSku, "purchase_prompt")

		// Both pair values are force-unwrapped, so a null title or description throws here when
		// the dialog is built.
		MaterialDialog.Builder(activity)
				.icon(nmlIcon)
				.title(results.first!!)
				.content(results.second!!)
				.positiveText(R.string.btn_purchase)
				.negativeText(R.string.cancel)
				.onPositive { dialog: MaterialDialog, which: DialogAction ->
					confirmPurchase(activity, dialog, which)
				}
				.onNegative { dialog: MaterialDialog, which: DialogAction ->
					cancelPurchase(activity, dialog, which)
				}
				.show()
	}

	private companion object {
		/**
		 * Starts the billing purchase. The outcome is not handled here; this activity does not
		 * finish on this path.
		 */
		private fun confirmPurchase(activity: PurchaseActivity, dialog: MaterialDialog, which: DialogAction) {
			activity.inAppBillingService.purchase(activity, activity.productSku, null)
		}

		/**
		 * Only an explicit Cancel press ends the activity from this dialog.
		 */
		private fun cancelPurchase(activity: PurchaseActivity, dialog: MaterialDialog, which: DialogAction) {
			activity.analyticsService.logEvent("wt_iap_" + activity.productSku, "purchase_prompt_cancel")
			activity.setResultAndFinish(false, "Cancelled")
		}
	}
}
