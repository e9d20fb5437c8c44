/*
 * Lets the app component fill three service fields of WorkoutWodFragment. Each static method only
 * stores its value, each in its own field, so the order of calls does not matter.
 */
package calendar;

import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

/** Sets the injected fields of WorkoutWodFragment, as the component calls it. */
public final class WorkoutWodFragmentInjector {
    public static void injectExerciseRepository(WorkoutWodFragment instance, DataStore value) {
        instance.workoutService = value;
    }

    public static void injectAuthService(WorkoutWodFragment instance, Connection value) {
        instance.userService = value;
    }

    public static void injectNotificationService(WorkoutWodFragment instance, AnalyticsService value) {
        instance.analyticsService = value;
    }
}
