/*
 * Static setters that hand six collaborators to a BackupRestoreFragment, each writing its argument
 * straight into one package-private field with no null check. The class holds no state. Each
 * method must run on the instance before the fragment reads the matching field. A second call to
 * the same method replaces the earlier value.
 */
package com.dorrotro.workouttracker.fragments;

import backup.BackupController;
import billing.InAppBilling;
import events.EventBus;
import repository.Connection;
import repository.DataRefresher;
import repository.DataStore;

public final class BackupRestoreFragmentInjector {
    public static void injectSettings(BackupRestoreFragment instance, BackupController backupController) {
        instance.backupController = backupController;
    }

    public static void injectPresenter(BackupRestoreFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectStore(BackupRestoreFragment instance, InAppBilling purchaseController) {
        instance.purchaseController = purchaseController;
    }

    public static void injectDataSource(BackupRestoreFragment instance, Connection userSession) {
        instance.userSession = userSession;
    }

    public static void injectRepository(BackupRestoreFragment instance, DataRefresher dataRefresher) {
        instance.dataRefresher = dataRefresher;
    }

    public static void injectViewModel(BackupRestoreFragment instance, DataStore backupStore) {
        instance.backupStore = backupStore;
    }
}
