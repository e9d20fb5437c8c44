/*
 * Acts on a purchase-check result on the main thread. Only true finishes as validated; false or
 * null leads to the upsell or the purchase dialog.
 */
package com.dorrotro.workouttracker.activities

internal class PurchaseCheckedAction(
		private val activity: PurchaseActivity,
		private val results: Boolean?
) : () -> Unit {

	override fun invoke() {
		activity.onComplete()
		if (results == true) {
			activity.setResultAndFinish(true)
		} else {
			// Only this SKU string gets the upsell step; every other SKU goes straight to the
			// purchase dialog.
			if (activity.productSku == "generate_wods_upgrade") {
				activity.showUpsellPrompt()
			} else {
				activity.showPurchaseDialog()
			}
		}
	}
}
