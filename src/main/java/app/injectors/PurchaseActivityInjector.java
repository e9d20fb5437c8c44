/*
 * Static setters that fill four fields of a PurchaseActivity, one dependency per call. They keep
 * no state, so call order does not matter, and calling one twice keeps the last value.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;

import events.EventBus;

import repository.AnalyticsService;

import billing.InAppBilling;

public final class PurchaseActivityInjector {
    public static void injectAnalyticsService(PurchaseActivity purchaseActivity, AnalyticsService analyticsService) {
        purchaseActivity.analyticsService = analyticsService;
    }

    public static void injectEventBus(PurchaseActivity purchaseActivity, EventBus eventBus) {
        purchaseActivity.eventBus = eventBus;
    }

    /**
     * A GenerateWodRepository is stored in the field named generateWodService.
     */
    public static void injectGenerateWodService(PurchaseActivity purchaseActivity, GenerateWodRepository generateWodService) {
        purchaseActivity.generateWodService = generateWodService;
    }

    /**
     * An InAppBilling goes into inAppBillingService.
     */
    public static void injectInAppBillingService(PurchaseActivity purchaseActivity, InAppBilling inAppBillingService) {
        purchaseActivity.inAppBillingService = inAppBillingService;
    }
}
