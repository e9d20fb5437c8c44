/*
 * After a failed purchase check, clears progress and still offers the purchase dialog.
 */
package com.dorrotro.workouttracker.activities

internal class PurchaseCheckErrorAction(private val activity: PurchaseActivity) : () -> Unit {
	override fun invoke() {
		activity.onComplete()
		activity.showPurchaseDialog()
	}
}
