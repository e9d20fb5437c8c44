/*
 * Runs the in-app purchase flow for one product SKU and returns the outcome to the caller as
 * result extras. onStart shows progress and connects billing, and onStop disconnects it. A
 * PurchaseUpgradeEvent triggers a purchase check. The check's callbacks are moved to the main
 * thread as small action objects, which either finish the activity, show an upsell, or fetch
 * product details for a confirm dialog. A PurchaseRefreshEvent finishes the activity as validated.
 * A PurchaseResultEvent ends it unvalidated after an alert.
 */
package com.dorrotro.workouttracker.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.util.Pair
import app.db.model.ResultCallback
import app.dialogs.WodUpsellDialog
import app.util.AppUtils
import billing.InAppBilling
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository
import events.EventBus
import events.EventBusListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AnalyticsService
import com.afollestad.materialdialogs.MaterialDialog

class PurchaseActivity : BaseAlertActivity(), EventBusListener {

	companion object PurchaseActivityCompanion {
		private val productSkuKey = "productSku"
		private val didValidatePurchasedKey = "didValidatePurchased"

		fun productSkuKeyName() = productSkuKey
		/**
		 * Builds the launch extras; onCreate reads the SKU back under the same key, so both sides
		 * must use productSkuKeyName.
		 */
		fun createArguments(productSku: String): Bundle {
			val args = Bundle()
			args.putString(productSkuKeyName(), productSku)
			return args
		}

		fun didValidatePurchasedKeyName() = didValidatePurchasedKey

		private val messageKey = "message"

		fun messageKeyName() = messageKey

		/**
		 * These dismiss-only dialogs are called statically with any context; none of them starts
		 * this activity.
		 */
		fun showCustomExercisesUpgrade(context: Context) {
			MaterialDialog.Builder(context)
					.title(R.string.dialog_title_pay_feature)
					.content(R.string.dialog_message_purchase_custom_exercises_upgrade)
					.positiveText(R.string.btn_dismiss)
					.show()
		}
		fun showCustomWodDefsUpgrade(context: Context) {
			MaterialDialog.Builder(context)
					.title(R.string.dialog_title_pay_feature)
					.content(R.string.dialog_message_purchase_custom_wod_defs_upgrade)
					.positiveText(R.string.btn_dismiss)
					.show()
		}
		fun showGenerateWodsUpgrade(context: Context) {
			MaterialDialog.Builder(context)
					.title(R.string.dialog_title_pay_feature)
					.content(R.string.dialog_message_purchase_generate_wods_upgrade)
					.positiveText(R.string.btn_dismiss)
					.show()
		}
		fun showOpenWodsUpgrade(context: Context) {
			MaterialDialog.Builder(context)
					.title(R.string.dialog_title_pay_feature)
					.content(R.string.dialog_message_purchase_open_wods_upgrade)
					.positiveText(R.string.btn_dismiss)
					.show()
		}
	}

	lateinit var eventBus: EventBus
	lateinit var inAppBillingService: InAppBilling
	lateinit var generateWodService: GenerateWodRepository
	lateinit var analyticsService: AnalyticsService
	/**
	 * Set in onCreate to an empty string when the extra is missing. It is embedded in analytics
	 * names, for example "wt_iap_" + sku.
	 */
	lateinit var productSku: String

	/**
	 * The progress shown here is cleared by onComplete, which is called by the check actions and
	 * by the purchase-result handler.
	 */
	private fun beginBillingQuery() {
		onProgress(R.string.progress_loading)
		inAppBillingService.connect()
	}

	/**
	 * The result code is RESULT_OK even on failure or cancel, so callers must read the boolean
	 * extra. The message extra is added only when it is non-null.
	 */
	fun setResultAndFinish(didValidatePurchased: Boolean, message: String? = null) {
		val data = Intent()
		data.putExtra(didValidatePurchasedKeyName(), didValidatePurchased)
		if (message != null) {
			data.putExtra(messageKeyName(), message)
		}
		setResult(Activity.RESULT_OK, data)
		finish()
	}

	/**
	 * Billing callbacks may arrive off the main thread. The action runs inline when already on the
	 * main looper; otherwise it is posted there so dialog and finish calls touch the UI only on
	 * the main thread.
	 */
	private fun dispatchToMain(runnable: () -> Unit) {
		if (isOnMainThread()) {
			runnable.invoke()
		} else {
			Handler(Looper.getMainLooper()).post { runCallback(runnable) }
		}
	}

	private fun isOnMainThread(): Boolean {
		return Looper.myLooper() == Looper.getMainLooper()
	}

	private fun runCallback(runnable: () -> Unit) {
		runnable()
	}

	/**
	 * The billing service gets the first chance to consume the result; super sees it only when
	 * billing returns false.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (!inAppBillingService.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_purchase)

		productSku = intent?.getStringExtra(productSkuKeyName()) ?: ""

		// Injection must happen before register, because eventBus is lateinit and reading it
		// earlier throws.
		WorkoutTrackerApplication.getAppComponent().injectPurchaseActivity(this)
		eventBus.register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		eventBus.unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: InAppBilling.PurchaseRefreshEvent) {
		setResultAndFinish(true)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventHandled(event: InAppBilling.PurchaseUpgradeEvent) {
		// The result is nullable. PurchaseCheckedAction finishes only on true, so null is handled
		// like not purchased. An error does not end the flow; it falls back to offering the
		// purchase dialog.
		inAppBillingService.checkPurchased(productSku, object : ResultCallback<Boolean?> {
			override fun onResult(result: Boolean?) {
				dispatchToMain(PurchaseCheckedAction(this@PurchaseActivity, result))
			}

			override fun onError(error: Throwable) {
				dispatchToMain(PurchaseCheckErrorAction(this@PurchaseActivity))
			}
		})
	}

	override fun onStart() {
		super.onStart()
		// This runs on every start, paired with disconnect in onStop, so returning to the activity
		// reconnects and repeats the progress state.
		beginBillingQuery()
	}

	override fun onStop() {
		super.onStop()
		inAppBillingService.disconnect()
	}

	internal fun showPurchaseDialog() {
		// In the pair, first becomes the dialog title and second its content in
		// PurchaseConfirmAction.
		inAppBillingService.getProductDetails(productSku, object : ResultCallback<Pair<String?, String?>> {
			override fun onResult(details: Pair<String?, String?>) {
				dispatchToMain(PurchaseConfirmAction(this@PurchaseActivity, details))
			}

			override fun onError(error: Throwable) {
				dispatchToMain(ProductLoadErrorAction(this@PurchaseActivity, error))
			}
		})
	}

	internal fun showUpsellPrompt() {
		// The upsell dialog is shown only when a last generated wod exists; with no wod the
		// purchase dialog opens directly.
		val wodChoice = generateWodService.getLastGeneratedWod()
		val wod = wodChoice?.wod
		if (wod != null) {

			analyticsService.logEvent("wt_iap_" + productSku, "upsell_prompt")

			WodUpsellDialog(this, wod) { doContinue ->
				if (doContinue) {
					analyticsService.logEvent("wt_iap_" + productSku, "upsell_prompt_success")
					showPurchaseDialog()
				} else {
					analyticsService.logEvent("wt_iap_" + productSku, "upsell_prompt_cancel")
					// Declining the upsell clears the generated-wod state before the activity
					// finishes as cancelled.
					generateWodService.reset()
					setResultAndFinish(false, "Cancelled")
				}
			}.show()

		} else {
			showPurchaseDialog()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventHandled(errorEvent: InAppBilling.PurchaseResultEvent) {
		// Progress is cleared before any alert, so the spinner does not stay behind the dialog.
		onComplete()
		// Only codes 3 and 4 get dedicated strings. For example, code 5 shows the event message
		// and finishes with "App billing error: " plus that message.
		when(errorEvent.code) {
			// purchase cancelled by the user
			3 -> {
				AppUtils.showAlert(this, null, getString(R.string.purchase_cancelled), Runnable {
					setResultAndFinish(false, "Cancelled")
				})
			}
			// invalid purchase
			4 -> {
				AppUtils.showAlert(this, null, getString(R.string.purchase_invalid), Runnable {
					setResultAndFinish(false, "Invalid purchase")
				})
			}
			else -> {
				AppUtils.showErrorWithCallback(this, errorEvent.message, Runnable {
					setResultAndFinish(false, "App billing error: ${errorEvent.message}")
				})
			}
		}
	}

}
