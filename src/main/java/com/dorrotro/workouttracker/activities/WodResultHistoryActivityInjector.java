/*
 * Static setters that fill a WodResultHistoryActivity's fields from outside: a DataStore goes into
 * repository, a Connection into recordFactory, and an EventBus into dataCache.
 */
package com.dorrotro.workouttracker.activities;

import events.EventBus;

import repository.Connection;
import repository.DataStore;

final public class WodResultHistoryActivityInjector {

    public static void setHistorySource(WodResultHistoryActivity target, DataStore _delegate) {
        target.repository = _delegate;
    }

    public static void setHistoryRepository(WodResultHistoryActivity target, Connection _delegate) {
        target.recordFactory = _delegate;
    }

    /**
     * The EventBus lands in the field named dataCache; go by the field, not the setter name.
     */
    public static void setHistoryWodStore(WodResultHistoryActivity target, EventBus _delegate) {
        target.dataCache = _delegate;
    }
}
