/*
 * Lets the app component fill three service fields of PersonalRecordsTabFragment from outside the
 * class. Each static method stores the value it is handed and does nothing else.
 */
package calendar;

import com.dorrotro.workouttracker.fragments.PersonalRecordsTabFragment;
import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

/** Sets the injected fields of PersonalRecordsTabFragment, as the component calls it. */
public final class PersonalRecordsTabFragmentInjector {
    /**
     * Each method writes a different field, so the calls can come in any order.
     */
    public static void injectExerciseRepository(PersonalRecordsTabFragment instance, DataStore value) {
        instance.workoutService = value;
    }

    public static void injectAuthService(PersonalRecordsTabFragment instance, Connection value) {
        instance.userService = value;
    }

    public static void injectNotificationService(PersonalRecordsTabFragment instance, AnalyticsService value) {
        instance.analyticsService = value;
    }
}
