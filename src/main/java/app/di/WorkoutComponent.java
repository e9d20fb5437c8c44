/*
 * Declares what the workout app's dependency graph offers: inject methods that give an existing
 * activity, fragment, adapter, dialog, service or initializer its dependencies, plus getters for a
 * few shared services. DaggerWorkoutComponent implements it. Each inject method forwards to a
 * helper that passes singletons from that component through static injector methods. Callers hold
 * one built component and call the matching inject method on each target before the target uses
 * the injected dependencies.
 */
package app.di;

import com.dorrotro.workouttracker.activities.AuthenticationActivity;
import com.dorrotro.workouttracker.activities.CustomizeActivity;
import com.dorrotro.workouttracker.activities.DebugActivity;
import com.dorrotro.workouttracker.activities.FeedEntryViewActivity;
import com.dorrotro.workouttracker.activities.FeedViewActivity;
import com.dorrotro.workouttracker.activities.MainActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddOrEditWeightliftingActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;
import com.dorrotro.workouttracker.activities.PreferencesActivity;
import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog;
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService;
import com.dorrotro.workouttracker.fragments.BackupRestoreFragment;
import com.dorrotro.workouttracker.fragments.PersonalRecordFragment;
import com.dorrotro.workouttracker.fragments.PersonalRecordsTabFragment;
import com.dorrotro.workouttracker.fragments.WodAddOrEditFragment;
import com.dorrotro.workouttracker.fragments.WodResultHistoryGraphFragment;
import com.dorrotro.workouttracker.fragments.WodResultHistoryListFragment;
import com.dorrotro.workouttracker.fragments.WorkoutListFragment;
import com.dorrotro.workouttracker.generatewod.GenerateWodActivity;
import calendar.CalendarFragment;
import calendar.FeedViewFragment;
import calendar.SettingsFragment;
import calendar.WorkoutListAdapter;
import calendar.WorkoutWodFragment;
import feed.FeedViewModelInitializer;
import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.BillingService;
import repository.Connection;
import repository.CrashReporting;

/**
 * Every object handed back by the getters comes from the implementation's double-checked
 * providers, so repeated calls on one component return the same instance.
 */
public interface WorkoutComponent {
    /**
     * Takes a FeedViewFragment; the implementation hands it the EventBus.
     */
    void injectSyncFragment(FeedViewFragment syncFragment);

    void injectCalendarFragment(CalendarFragment fragment);

    void injectWodResultHistoryActivity(WodResultHistoryActivity wodResultHistoryActivity);

    /**
     * Returns the CrashReporting binding; obtaining it does not require any inject call first.
     */
    CrashReporting workoutRepository();

    void injectDebugActivity(DebugActivity debugActivity);

    void injectPersonalRecordFragment(PersonalRecordFragment personalRecordFragment);

    void injectMainActivity(MainActivity mainActivity);

    void injectRootBottomNavActivity(RootBottomNavActivity rootBottomNavActivity);

    void injectWodResultHistoryListFragment(WodResultHistoryListFragment wodResultHistoryListFragment);

    void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);

    void injectWorkoutAddOrEditActivity(WorkoutAddOrEditActivity activity);

    /**
     * Takes the fragment nested in PreferencesActivity, not the activity itself.
     */
    void injectPreferencesFragment(PreferencesActivity.PreferencesFragment preferencesFragment);

    void injectWorkoutListAdapter(WorkoutListAdapter workoutListAdapter);

    void injectCustomExerciseAddDialog(CustomExerciseAddDialog dialog);

    void injectPersonalRecordAddActivity(PersonalRecordAddActivity personalRecordAddActivity);

    /**
     * Gives direct access to the SharedPrefHelper for code that is not injected.
     */
    SharedPrefHelper preferenceStore();

    void injectCustomizeActivity(CustomizeActivity customizeActivity);

    /**
     * Takes a PersonalRecordsTabFragment, whatever the method name suggests.
     */
    void injectDetailFragment(PersonalRecordsTabFragment personalRecordsTabFragment);

    void injectWodAddOrEditFragment(WodAddOrEditFragment wodAddOrEditFragment);

    void injectBackupRestoreFragment(BackupRestoreFragment backupRestoreFragment);

    void injectPersonalRecordWeightliftingEdit(PersonalRecordAddOrEditWeightliftingActivity activity);

    void injectWodAddOrEditActivity(WodAddOrEditActivity wodAddOrEditActivity);

    /**
     * Used for the notification intent service, which also receives the application Context.
     */
    void injectFeedLoaderService(FeedLoaderMostRecentEntryNotificationIntentService service);

    void injectWorkoutWodFragment(WorkoutWodFragment workoutWodFragment);

    void injectPurchaseActivity(PurchaseActivity purchaseActivity);

    /**
     * Returns a Connection; the implementation reads it from its authService provider.
     */
    Connection sessionManager();

    void injectWodResultHistoryGraphFragment(WodResultHistoryGraphFragment wodResultHistoryGraphFragment);

    /**
     * Returns the BillingService; the implementation builds it from the Connection, so this may
     * also create the Connection.
     */
    BillingService syncService();

    /**
     * Returns the AnalyticsService, the same instance handed to several activities and fragments.
     */
    AnalyticsService notificationService();

    void injectFeedEntryViewActivity(FeedEntryViewActivity feedEntryViewActivity);

    void injectWorkoutListFragment(WorkoutListFragment workoutListFragment);

    void injectPersonalRecordWeightliftingView(PersonalRecordWeightliftingViewActivity activity);

    void injectWorkoutViewActivity(WorkoutViewActivity workoutViewActivity);

    /**
     * Injects an initializer rather than a screen; the implementation gives it the Connection,
     * preference helper, RichTextLoader and AnalyticsService.
     */
    void injectFeedViewModelInitializer(FeedViewModelInitializer feedViewModelInitializer);

    void injectGenerateWodActivity(GenerateWodActivity generateWodActivity);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    /**
     * Takes a FeedViewActivity; the implementation hands it only the EventBus.
     */
    void injectFeedViewActivity(FeedViewActivity feedViewActivity);
}
