/*
 * Shows an error on the purchase activity that includes the throwable's message from the failed
 * product-details lookup.
 */
package com.dorrotro.workouttracker.activities

import app.util.AppUtils

internal class ProductLoadErrorAction(
		private val activity: PurchaseActivity,
		private val throwable: Throwable
) : () -> Unit {
	override fun invoke() {
		AppUtils.showError(activity, String.format("Failed to show upgrade dialog error getting product meta: %s", throwable.message))
	}
}
