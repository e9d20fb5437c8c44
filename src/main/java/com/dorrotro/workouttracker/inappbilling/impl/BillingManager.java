/*
 * Sells and restores one-time in-app upgrades through the Play Billing client, and marks each
 * upgrade as bought by storing its purchase token in shared preferences under a fixed SKU name.
 * connect must run before purchase, checkPurchased or getProductDetails, because it builds the
 * client those methods use. A finished purchase arrives in onPurchasesUpdated and is sent to the
 * purchase validator. A valid purchase is stored, acknowledged and announced on the event bus; an
 * invalid one clears a matching stored token and may be consumed. checkPurchased answers from a
 * stored token when there is one, and otherwise searches the purchase history and validates the
 * first matching record on the server.
 */
package com.dorrotro.workouttracker.inappbilling.impl;

import app.db.model.ResultCallback;
import logging.Logger2;
import app.util.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dorrotro.workouttracker.R;

import events.EventBus;
import billing.BillingHandler;
import billing.InAppBilling;
import validation.ValidationResponse;
import prefs.SharedPrefHelper;

import repository.AnalyticsService;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Handles all the interactions with Billing library
 */
public class BillingManager implements InAppBilling, PurchasesUpdatedListener {
    /**
     * Package-visible so the nested RestoreListener can reach it through its BillingManager
     * reference when it validates history records.
     */
    final BillingHandler purchaseValidator;
    /**
     * Null until connect builds it, so every method that uses it needs connect first; disconnect
     * is the only one that checks for null.
     */
    private BillingClient billingClient;
    private final Context context;
    private final EventBus eventBus;
    private final SharedPrefHelper settings;
    /**
     * Last SKU passed to purchase. The cancel and error branches of onPurchasesUpdated don't read
     * the purchase list, so this is the only SKU they can name in analytics.
     */
    private String selectedSku = null;

    private final AnalyticsService analytics;

    public BillingManager(Context context, EventBus eventBus, SharedPrefHelper settings, BillingHandler purchaseValidator, AnalyticsService analytics) {
        this.context = context;
        this.eventBus = eventBus;
        this.settings = settings;
        this.purchaseValidator = purchaseValidator;
        this.analytics = analytics;
    }

    /**
     * Acknowledges a purchased purchase that hasn't been acknowledged yet.
     */
    private void acknowledgePurchase(Purchase purchase) {
        // Pending or other non-purchased states are skipped silently, and a purchase that is
        // already acknowledged is only logged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                //notify the BillingClient so it can confirm the receipt
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // The answer is only logged; callers learn nothing of a failed acknowledgement,
                // and it is not retried here.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            Logger2.info("purchase... %s acknowledged", formatSkus(purchase));
                        } else {
                            Logger2.warn("purchase... %s acknowledge failed. code: %d", formatSkus(purchase), responseCode);
                        }
                    }
                });
            } else {
                Logger2.info("purchase... %s already acknowledged", formatSkus(purchase));
            }
        }
    }

    /**
     * Tests each product id with StringUtils.equalsOrBlank and returns on the first hit, so an
     * empty list gives false.
     */
    final boolean containsSku(String sku, List<String> productIds) {
        for (String productId : productIds) {
            if (StringUtils.equalsOrBlank(sku, productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Written by the setup and disconnect callbacks registered in connect.
     */
    public enum ConnectionState {
        DISCONNNECTED,
        CONNECTED
    }

    /**
     * Maps each of the five upgrade SKUs to its token getter in settings, and any other SKU gives
     * null; a null SKU becomes an empty string first. checkPurchased treats a non-null result as
     * already bought.
     */
    private String getStoredUpgrade(String sku) {
        if (StringUtils.nullToEmpty(sku).equals("backups_upgrade")) {
            return settings.getBackupsUpgradeToken();
        } else if (StringUtils.nullToEmpty(sku).equals("open_wods_upgrade")) {
            return settings.getOpenWodsUpgradeToken();
        } else if (StringUtils.nullToEmpty(sku).equals("custom_exercises_upgrade")) {
            return settings.getCustomExercisesUpgradeToken();
        } else if (StringUtils.nullToEmpty(sku).equals("custom_wod_defs_upgrade")) {
            return settings.getCustomWodDefsUpgradeToken();
        } else if (StringUtils.nullToEmpty(sku).equals("generate_wods_upgrade")) {
            return settings.getGenerateWodsUpgradeToken();
        }
        return null;
    }

    /**
     * will validate the purchase unless its token is the currently stored one
     */
    private void validatePurchase(final String sku, final String token, final ResultCallback<Boolean> callback) {
        // Example: if settings hold token "t1" for "backups_upgrade" and the purchase carries
        // "t1", the callback gets true at once with no server call. A missing stored token is
        // turned into an empty string before the comparison.
        String storedUpgradeToken = getStoredUpgrade(sku);
        if (StringUtils.nullToEmpty(storedUpgradeToken).equals(token)) {
            callback.onResult(true);
            return;
        }

        // On a valid answer the token is stored before the callback runs, so later checks take the
        // shortcut above. An invalid answer goes to consumeInvalidPurchase, which decides what the
        // callback receives.
        purchaseValidator.validate(sku, token, new ResultCallback<ValidationResponse>() {
            @Override
            public void onResult(ValidationResponse response) {
                if (response.isValid()) {
                    storeUpgrade(sku, token);
                    callback.onResult(true);
                } else {
                    consumeInvalidPurchase(sku, token, response, callback);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Logger2.error(throwable);
                // A network or server error reaches the caller as an error rather than false, so
                // the purchase is neither stored nor cleared.
                callback.onError(throwable);
            }
        });
    }

    /**
     * Called for rejected purchases from both the new-purchase path and the restore path. The
     * callback always ends with false or an error, never true.
     */
    final void consumeInvalidPurchase(String sku, String token, ValidationResponse response, final ResultCallback<Boolean> callback) {
        //if you have an upgrade stored with this purchase token, delete it
        String storedUpgradeToken = getStoredUpgrade(sku);
        // Clears the stored token only when it matches this purchase's token under equalsOrBlank,
        // so a token stored from another purchase of the same SKU is kept.
        if (storedUpgradeToken != null) {
            if (StringUtils.equalsOrBlank(token, storedUpgradeToken)) {
                storeUpgrade(sku, null);
            }
        }

        //if this purchase hasn't been consumed (meaning the user paid out) yet, consume it
        if (response.getPaymentState() == 1 && response.getCancellationReason() == 0) {
            //consume the purchase
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(token)
                            .build();
            // Reached only when the validator reports payment state 1 with cancellation reason 0.
            // A successful consume still yields false, because the purchase is not accepted. Any
            // other response code becomes an error that carries the code.
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        //purchase is successfully consumed
                        callback.onResult(false);
                    } else {
                        callback.onError(new Throwable(
                                String.format("failed to consume cancelled non-consumed purchase... should we ignore this? code:%d", responseCode)
                        ));
                    }
                }
            });
        } else {
            //purchase is refunded and/or revoked
            callback.onResult(false);
        }
    }

    /**
     * Joins the purchase's SKUs with commas inside brackets for log lines. SKUs a and b give
     * "[a,b]", and no SKUs give "[]".
     */
    private String formatSkus(Purchase purchase) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String sku : purchase.getSkus()) {
            if (first) {
                builder.append(sku);
                first = false;
            } else {
                builder.append("," + sku);
            }
        }
        return "[" + builder.toString() + "]";
    }

    /**
     * Will store the upgrade token, thus "upgrading" the app for this user
     */
    final void storeUpgrade(String sku, String purchaseToken) {
        //save token to sharedprefs
        if (StringUtils.nullToEmpty(sku).equals("backups_upgrade")) {
            // A null token clears the upgrade, which is how consumeInvalidPurchase revokes it. An
            // SKU outside the five known names falls through every branch and nothing is saved.
            settings.setBackupsUpgradeToken(purchaseToken);
        } else if (StringUtils.nullToEmpty(sku).equals("open_wods_upgrade")) {
            settings.setOpenWodsUpgradeToken(purchaseToken);
        } else if (StringUtils.nullToEmpty(sku).equals("custom_exercises_upgrade")) {
            settings.setCustomExercisesUpgradeToken(purchaseToken);
        } else if (StringUtils.nullToEmpty(sku).equals("custom_wod_defs_upgrade")) {
            settings.setCustomWodDefsUpgradeToken(purchaseToken);
        } else if (StringUtils.nullToEmpty(sku).equals("generate_wods_upgrade")) {
            settings.setGenerateWodsUpgradeToken(purchaseToken);
        }
    }

    @Override
    public void connect() {
        // Builds a new client on every call and registers this object as its purchase listener, so
        // purchase results come back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // Success posts PurchaseUpgradeEvent once queries can run. Failure posts
                // PurchaseResultEvent with status 2, the same status the other billing-error paths
                // use, along with the setup response code.
                if (responseCode == BillingResponseCode.OK) {
                    // The billing client is ready.
                    connectionState = ConnectionState.CONNECTED;
                    //now that we're connected, fire an upgrade event
                    eventBus.post(new PurchaseUpgradeEvent());

                } else {
                    eventBus.post(new PurchaseResultEvent(null, 2,
                            context.getString(R.string.message_billing_service_error), responseCode));
                    Logger2.warn("billingClient.startConnectin failed: %d", responseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection only changes the state; reconnecting takes another connect
                // call.
                connectionState = ConnectionState.DISCONNNECTED;
            }
        });
    }

    ///////////////////////// billing api

    private ConnectionState connectionState = ConnectionState.DISCONNNECTED;

    @Override
    public void checkPurchased(String productId, ResultCallback<Boolean> callback) {
        // A stored token answers true without any billing or network call. Otherwise
        // RestoreListener searches the INAPP purchase history and calls the callback later, on the
        // listener's thread.
        if (getStoredUpgrade(productId) != null) {
            callback.onResult(true);
        } else {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new RestoreListener(this, productId, callback));
        }
    }

    /**
     * Launch PlayStore dialog
     */
    @Override
    public void purchase(final Activity activity, final String sku, String description) {
        // Kept so onPurchasesUpdated can name this SKU in its cancel and error analytics events.
        selectedSku = sku;
        analytics.logEvent("wt_iap_" + selectedSku, "purchase_start");

        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                int responseCode = billingResult.getResponseCode();

                // A null or empty details list returns without opening the dialog or posting any
                // event, so the caller sees nothing for that case.
                if (list == null || list.size() <= 0) {
                    return;
                }
                SkuDetails skuDetails = list.get(0);
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // Only a failure to launch is posted here; the outcome of the purchase itself
                // arrives later in onPurchasesUpdated.
                int billingResultCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();

                if (billingResultCode != BillingResponseCode.OK) {
                    //failed to launch purchase flow
                    eventBus.post(new PurchaseResultEvent(null, 2,
                            "Failed to launch billing flow", billingResultCode));
                }
            }
        });
    }

    @Override
    public void disconnect() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, because this billing client delivers purchase results to
        // onPurchasesUpdated instead of to activity results.
        return false;
    }

    /////////////////////////// listeners

    /**
     * Receives the results of purchases made through the BillingClient UI.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, final List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Each SKU of each purchase is validated on its own, so a purchase with two SKUs makes two
        // validation calls, and acknowledgePurchase runs once for each valid SKU.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            //User is purchasing.... MUST VALIDATE ON A SERVER!
            for (Purchase purchase : purchases) {
                for (final String sku : purchase.getSkus()) {

                    analytics.logEvent("wt_iap_" + sku, "purchase_success");

                    //make an api call to your own server to validate the purchase in real time
                    validatePurchase(sku, purchase.getPurchaseToken(), new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean isValid) {
                            // an invalid purchase is neither acknowledged nor taken as bought
                            if (!isValid) {
                                // Status 4 marks a rejected purchase and sits apart from 3 for a
                                // cancelled flow and 2 for errors; it carries the original OK
                                // response code.
                                eventBus.post(new PurchaseResultEvent(null, 4, "", responseCode));
                                return;
                            }
                            // tell google to officially complete the purchase
                            acknowledgePurchase(purchase);

                            analytics.logEvent("wt_iap_" + sku, "purchase_validated");

                            // Posted only after the token is stored and the acknowledge request is
                            // sent, and it names the SKU that is now unlocked in settings.
                            eventBus.post(new PurchaseRefreshEvent(null, sku));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            analytics.logEvent("wt_iap_" + sku, "purchase_validation_failed");

                            // The response code is null because this failure comes from the
                            // validator, not from the billing client.
                            eventBus.post(new PurchaseResultEvent(null, 2, throwable.getMessage(), null));
                        }
                    });
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            //user cancelled the purchase flow - skip
            analytics.logEvent("wt_iap_" + (selectedSku == null? "unknown" : selectedSku), "purchase_cancelled");

            // Status 3 with the cancel code; the SKU for analytics comes from selectedSku, and
            // "unknown" is used if purchase was never called.
            eventBus.post(new PurchaseResultEvent(null, 3, "", responseCode));
        } else {
            analytics.logEvent("wt_iap_" + (selectedSku == null? "unknown" : selectedSku), "purchase_error");

            // Any other code, or OK with a null purchase list, lands here as status 2.
            eventBus.post(new PurchaseResultEvent(null, 2, "", responseCode));
        }
    }

    /**
     * Handles the purchase-history answer for checkPurchased. The first record whose SKUs contain
     * the wanted one is validated on the server, and no match gives false. The callback is kept
     * raw so it can receive the Boolean results from consumeInvalidPurchase.
     */
    class RestoreListener implements PurchaseHistoryResponseListener {
        final BillingManager billingManager;
        final String sku;
        final ResultCallback callback;

        RestoreListener(BillingManager billingManager, String sku, ResultCallback callback) {
            this.billingManager = billingManager;
            this.sku = sku;
            this.callback = callback;
        }

        @Override
        public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
            int resultCode = billingResult.getResponseCode();
            PurchaseHistoryRecord purchase = null;
            // A non-OK code or a null list leaves purchase null, so a failed history query ends as
            // false rather than as an error.
            if ((resultCode == BillingResponseCode.OK && list != null)) {
                for (PurchaseHistoryRecord _purchase : list) {
                    if (billingManager.containsSku(sku, _purchase.getSkus())) {
                        purchase = _purchase;
                        break;
                    }
                }
            }
            if (purchase != null) {
                // Restore always goes to the server. The stored-token shortcut was already taken
                // in checkPurchased.
                billingManager.purchaseValidator.validate(sku, purchase.getPurchaseToken(),
                        new RestoreValidationCallback(this, purchase));
            } else {
                callback.onResult(false);
            }
        }

        /**
         * Validation service callback for inapp restoring.
         */
        class RestoreValidationCallback implements ResultCallback<ValidationResponse> {
            /**
             * The matched history record, kept so its token can be stored or consumed once the
             * server answers.
             */
            final PurchaseHistoryRecord purchase;
            final RestoreListener listener;

            RestoreValidationCallback(RestoreListener listener, PurchaseHistoryRecord purchase) {
                this.listener = listener;
                this.purchase = purchase;
            }

            @Override
            public void onResult(ValidationResponse isValid) {
                // A valid result stores the history record's token, which makes later
                // checkPurchased calls answer locally.
                if (isValid.isValid()) {
                    //valid. upgrade
                    listener.billingManager.storeUpgrade(listener.sku, purchase.getPurchaseToken());
                    listener.callback.onResult(true);
                } else {
                    // Handled the same way as a rejected new purchase: a matching stored token is
                    // cleared, and the callback ends with false or an error.
                    listener.billingManager.consumeInvalidPurchase(listener.sku, purchase.getPurchaseToken(), isValid, listener.callback);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Callers get a fixed message, not the validator's own throwable.
                listener.callback.onError(new RuntimeException("purchase validation service error"));
            }
        }
    }

    /**
     * Query for a sku presence
     */
    @Override
    public void getProductDetails(final String sku, final ResultCallback<Pair<String, String>> callback) {
        // Queries details for a single INAPP SKU, and on a match returns a pair with the title
        // first and the description second.
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                int responseCode = billingResult.getResponseCode();
                // A failed query or a null list becomes an error naming the code; for example,
                // response code 6 gives "error querying for sku details 6".
                if (responseCode != BillingResponseCode.OK || list == null) {
                    callback.onError(new RuntimeException(String.format("error querying for sku details %d", responseCode)));
                } else {
                    SkuDetails skuDetails = null;
                    for (SkuDetails _skuDetails : list) {
                        if (StringUtils.equalsOrBlank(sku, _skuDetails.getSku())) {
                            skuDetails = _skuDetails;
                            break;
                        }
                    }
                    if (skuDetails != null) {
                        callback.onResult(new Pair<String, String>(skuDetails.getTitle(), skuDetails.getDescription()));
                    }
                }
            }
        });
    }
}
