/*
 * Static setters that fill four fields of a WodAddOrEditFragment with an AnalyticsService, an
 * EventBus, a Connection and a DataStore. Each assigns its argument unchanged and returns nothing,
 * so a null argument leaves the field null and a second call overwrites the first.
 */
package com.dorrotro.workouttracker.fragments;

import events.EventBus;
import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

public final class WodAddOrEditFragmentInjector {
    public static void injectPicker(WodAddOrEditFragment instance, AnalyticsService analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(WodAddOrEditFragment instance, EventBus sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectDataSource(WodAddOrEditFragment instance, Connection authenticator) {
        instance.authenticator = authenticator;
    }

    public static void injectRepository(WodAddOrEditFragment instance, DataStore exerciseRepository) {
        instance.exerciseRepository = exerciseRepository;
    }
}
