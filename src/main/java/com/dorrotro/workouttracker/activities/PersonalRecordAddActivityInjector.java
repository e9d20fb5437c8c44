/*
 * Static setters that hand dependencies to a PersonalRecordAddActivity from outside: a DataStore
 * goes into its repository field and a Connection into its recordFactory field.
 */
package com.dorrotro.workouttracker.activities;

import repository.Connection;
import repository.DataStore;

final public class PersonalRecordAddActivityInjector {

    public static void setRecordSource(PersonalRecordAddActivity target, DataStore _delegate) {
        target.repository = _delegate;
    }

    public static void setRecordRepository(PersonalRecordAddActivity target, Connection _delegate) {
        target.recordFactory = _delegate;
    }
}
