/*
 * Static setters that write an EventBus, a Connection and a DataStore into three fields of a
 * PersonalRecordFragment; each assigns its argument as given, so null leaves the field null.
 */
package com.dorrotro.workouttracker.fragments;

import events.EventBus;
import repository.Connection;
import repository.DataStore;

public final class PersonalRecordFragmentInjector {
    public static void injectPresenter(PersonalRecordFragment instance, EventBus presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataSource(PersonalRecordFragment instance, Connection resultRepository) {
        instance.resultRepository = resultRepository;
    }

    public static void injectRepository(PersonalRecordFragment instance, DataStore workoutRepository) {
        instance.workoutRepository = workoutRepository;
    }
}
