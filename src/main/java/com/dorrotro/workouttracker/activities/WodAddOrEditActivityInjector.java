/*
 * One static setter that puts a DataStore into a WodAddOrEditActivity's repository field.
 */
package com.dorrotro.workouttracker.activities;

import repository.DataStore;

final public class WodAddOrEditActivityInjector {

    public static void setWodStore(WodAddOrEditActivity target, DataStore _delegate) {
        target.repository = _delegate;
    }
}
