/*
 * Static setters that place four dependencies into a CustomizeActivity, one field per call. They
 * share no state, so they may run in any order, and a repeated call replaces the earlier value.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.CustomizeActivity;

import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

import prefs.SharedPrefHelper;

public final class CustomizeActivityInjector {
    public static void injectAnalyticsService(CustomizeActivity customizeActivity, AnalyticsService analyticsService) {
        customizeActivity.analyticsService = analyticsService;
    }

    public static void injectSharedPrefHelper(CustomizeActivity customizeActivity, SharedPrefHelper sharedPrefHelper) {
        customizeActivity.sharedPrefHelper = sharedPrefHelper;
    }

    /**
     * The Connection is stored in the field named userService.
     */
    public static void injectUserService(CustomizeActivity customizeActivity, Connection connection) {
        customizeActivity.userService = connection;
    }

    public static void injectWorkoutService(CustomizeActivity customizeActivity, DataStore workoutService) {
        customizeActivity.workoutService = workoutService;
    }
}
