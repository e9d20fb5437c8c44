/*
 * Static setters that fill six fields of a MainActivity, one per call, with no shared state and no
 * required order. A later call for the same field replaces the earlier value.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.MainActivity;

import events.EventBus;

import app.text.RichTextLoader;

import repository.BillingService;
import repository.Connection;
import repository.DataRefresher;
import repository.DataStore;

public final class MainActivityInjector {
    public static void injectEventBus(MainActivity mainActivity, EventBus eventBus) {
        mainActivity.eventBus = eventBus;
    }

    /**
     * The RichTextLoader is stored in the field named repository.
     */
    public static void injectRepository(MainActivity mainActivity, RichTextLoader feedLoader) {
        mainActivity.repository = feedLoader;
    }

    public static void injectNotificationService(MainActivity mainActivity, BillingService notificationService) {
        mainActivity.notificationService = notificationService;
    }

    /**
     * The Connection is stored in the field named unitService.
     */
    public static void injectUnitService(MainActivity mainActivity, Connection connection) {
        mainActivity.unitService = connection;
    }

    /**
     * A DataRefresher goes into weightliftingPrConversionService.
     */
    public static void injectWeightliftingPrConversionService(MainActivity mainActivity, DataRefresher weightliftingPrConversionService) {
        mainActivity.weightliftingPrConversionService = weightliftingPrConversionService;
    }

    public static void injectWorkoutService(MainActivity mainActivity, DataStore workoutService) {
        mainActivity.workoutService = workoutService;
    }
}
