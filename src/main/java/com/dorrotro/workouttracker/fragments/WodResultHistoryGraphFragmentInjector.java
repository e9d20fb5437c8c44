/*
 * Static setters that give a WodResultHistoryGraphFragment its EventBus, Connection and DataStore
 * by assigning each argument directly to the matching field, with no checks; a later call replaces
 * an earlier value.
 */
package com.dorrotro.workouttracker.fragments;

import events.EventBus;
import repository.Connection;
import repository.DataStore;

public final class WodResultHistoryGraphFragmentInjector {
    public static void injectPresenter(WodResultHistoryGraphFragment instance, EventBus presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataSource(WodResultHistoryGraphFragment instance, Connection resultRepository) {
        instance.resultRepository = resultRepository;
    }

    public static void injectRepository(WodResultHistoryGraphFragment instance, DataStore dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
