/*
 * Static setters that assign an EventBus, a Connection and a DataStore to
 * WodResultHistoryListFragment's package-private fields.
 */
package com.dorrotro.workouttracker.fragments;

import events.EventBus;
import repository.Connection;
import repository.DataStore;

public final class WodResultHistoryListFragmentInjector {
    /**
     * The fragment calls presenter.register(this) in onCreate right after requesting injection, so
     * this field must be set by then.
     */
    public static void injectPresenter(WodResultHistoryListFragment instance, EventBus presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataSource(WodResultHistoryListFragment instance, Connection dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectRepository(WodResultHistoryListFragment instance, DataStore repository) {
        instance.repository = repository;
    }
}
