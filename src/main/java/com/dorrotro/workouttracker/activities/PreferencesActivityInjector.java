/*
 * Static setters that write dependencies straight into the fields of a
 * PreferencesActivity.PreferencesFragment, one field per method, so they need package access to
 * those fields. Go by the assignment, not the setter name: setPreferenceStore fills userService,
 * setAlarmScheduler fills sharedPrefHelper, setUnitStore puts a BillingService into
 * notificationService, and setThemeStore fills analyticsService.
 */
package com.dorrotro.workouttracker.activities;

import com.dorrotro.workouttracker.backend.UserBackendRepository;

import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.BillingService;
import repository.Connection;

final public class PreferencesActivityInjector {

    public static void setPreferenceStore(PreferencesActivity.PreferencesFragment target, Connection _delegate) {
        target.userService = _delegate;
    }

    public static void setUserBackendRepository(PreferencesActivity.PreferencesFragment target, UserBackendRepository _delegate) {
        target.userBackendRepository = _delegate;
    }

    public static void setAlarmScheduler(PreferencesActivity.PreferencesFragment target, SharedPrefHelper _delegate) {
        target.sharedPrefHelper = _delegate;
    }

    public static void setUnitStore(PreferencesActivity.PreferencesFragment target, BillingService _delegate) {
        target.notificationService = _delegate;
    }

    public static void setThemeStore(PreferencesActivity.PreferencesFragment target, AnalyticsService _delegate) {
        target.analyticsService = _delegate;
    }
}
