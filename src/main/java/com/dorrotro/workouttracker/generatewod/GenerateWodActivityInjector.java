/*
 * Static setters that assign an AnalyticsService, a GenerateWodRepository, a Connection and a
 * DataStore to four fields of GenerateWodActivity. Each copies its argument reference into the
 * field as given, with no validation, so every dependency must be passed before the activity uses
 * it.
 */
package com.dorrotro.workouttracker.generatewod;

import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

public final class GenerateWodActivityInjector {
    public static void injectSettings(GenerateWodActivity instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectPresenter(GenerateWodActivity instance, GenerateWodRepository generateWodService) {
        instance.generateWodService = generateWodService;
    }

    public static void injectDataSource(GenerateWodActivity instance, Connection userService) {
        instance.userService = userService;
    }

    public static void injectRepository(GenerateWodActivity instance, DataStore workoutService) {
        instance.workoutService = workoutService;
    }
}
