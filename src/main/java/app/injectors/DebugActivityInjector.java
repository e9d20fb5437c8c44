/*
 * Static setters that fill seven fields of a DebugActivity, one dependency per call. They hold no
 * state and need no particular order. Whatever reference is passed, null included, is stored as
 * given and replaces any previous value.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.DebugActivity;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;

import app.text.RichTextLoader;

import repository.BillingService;
import repository.Connection;
import repository.DataRefresher;
import repository.DataStore;

import prefs.SharedPrefHelper;

public final class DebugActivityInjector {

    public static void injectFeedLoader(DebugActivity debugActivity, RichTextLoader feedLoader) {
        debugActivity.feedLoader = feedLoader;
    }

    public static void injectWodGenerator(DebugActivity debugActivity, GenerateWodRepository wodGenerator) {
        debugActivity.wodGenerator = wodGenerator;
    }

    /**
     * A BillingService goes into the field named notificationService.
     */
    public static void injectNotificationService(DebugActivity debugActivity, BillingService notificationService) {
        debugActivity.notificationService = notificationService;
    }

    public static void injectSharedPrefHelper(DebugActivity debugActivity, SharedPrefHelper sharedPrefHelper) {
        debugActivity.sharedPrefHelper = sharedPrefHelper;
    }

    public static void injectUserService(DebugActivity debugActivity, Connection connection) {
        debugActivity.userService = connection;
    }

    /**
     * A DataRefresher is stored in weightliftingPrConversionService.
     */
    public static void injectWeightliftingPrConversionService(DebugActivity debugActivity, DataRefresher weightliftingPrConversionService) {
        debugActivity.weightliftingPrConversionService = weightliftingPrConversionService;
    }

    /**
     * A DataStore is stored in the field named workoutService.
     */
    public static void injectWorkoutService(DebugActivity debugActivity, DataStore workoutService) {
        debugActivity.workoutService = workoutService;
    }
}
