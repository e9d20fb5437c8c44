/*
 * Lets the app component fill six service fields of WorkoutListFragment from outside the class.
 * Each static method stores the value it gets in one field, a different field for each method, so
 * the calls can run in any order. The parameter type, not the method name, decides which field is
 * set.
 */
package calendar;

import backup.BackupController;
import com.dorrotro.workouttracker.fragments.WorkoutListFragment;
import events.EventBus;
import prefs.SharedPrefHelper;
import repository.Connection;
import repository.DataStore;
import repository.ReminderScheduler;

/** Sets the injected fields of WorkoutListFragment, as the component calls it. */
public final class WorkoutListFragmentInjector {
    /**
     * Nothing is checked: the value is stored as given.
     */
    public static void injectExerciseRepository(WorkoutListFragment instance, DataStore value) {
        instance.workoutService = value;
    }

    public static void injectAuthService(WorkoutListFragment instance, Connection value) {
        instance.userService = value;
    }

    public static void injectAnalyticsTracker(WorkoutListFragment instance, BackupController value) {
        instance.settingsStore = value;
    }

    public static void injectSessionManager(WorkoutListFragment instance, EventBus value) {
        instance.eventBus = value;
    }

    public static void injectStatsCalculator(WorkoutListFragment instance, ReminderScheduler value) {
        instance.rateMeService = value;
    }

    public static void injectPreferenceStore(WorkoutListFragment instance, SharedPrefHelper value) {
        instance.sharedPrefHelper = value;
    }
}
