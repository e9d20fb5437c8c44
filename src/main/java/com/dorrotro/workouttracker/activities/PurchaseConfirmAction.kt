package com.dorrotro.workouttracker.activities

import androidx.core.util.Pair
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.dorrotro.workouttracker.R
import y0.b_2
import y0.f_2

/**
 * Shows the purchase prompt built from the product details pair.
 */
internal class PurchaseConfirmAction(
		private val activity: PurchaseActivity,
		private val results: Pair<String?, String?>
) : () -> Unit {
	override fun invoke() {
		val nmlIcon = g8.a_2(activity).n(GoogleMaterial.Icon.gmd_lock).A(24)

		activity.analyticsService.logEvent("wt_iap_" + activity.productSku, "purchase_prompt")

		f_2.d_2(activity)
				.m(nmlIcon)
				.G(results.first!!)
				.h(results.second!!)
				.B(R.string.btn_purchase)
				.t(R.string.cancel)
				.A { dialog: f_2, which: b_2 ->
					confirmPurchase(activity, dialog, which)
				}
				.y { dialog: f_2, which: b_2 ->
					cancelPurchase(activity, dialog, which)
				}
				.E()
	}

	private companion object {
		private fun confirmPurchase(activity: PurchaseActivity, dialog: f_2, which: b_2) {
			// The activity does not finish here. The outcome arrives later as a
			// PurchaseRefreshEvent or PurchaseResultEvent in PurchaseActivity.
			activity.inAppBillingService.purchase(activity, activity.productSku, null)
		}

		private fun cancelPurchase(activity: PurchaseActivity, dialog: f_2, which: b_2) {
			activity.analyticsService.logEvent("wt_iap_" + activity.productSku, "purchase_prompt_cancel")
			activity.setResultAndFinish(false, "Cancelled")
		}
	}
}
