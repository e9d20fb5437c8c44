/*
 * Static setters that store a Connection and a DataStore into a
 * PersonalRecordWeightliftingViewActivity. Each writes one field, and either may be called first.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;

import repository.Connection;
import repository.DataStore;

public final class PersonalRecordWeightliftingViewActivityInjector {
    /**
     * The Connection lands in the field named userService.
     */
    public static void injectUserService(PersonalRecordWeightliftingViewActivity personalRecordWeightliftingViewActivity, Connection connection) {
        personalRecordWeightliftingViewActivity.userService = connection;
    }

    public static void injectWorkoutService(PersonalRecordWeightliftingViewActivity personalRecordWeightliftingViewActivity, DataStore workoutService) {
        personalRecordWeightliftingViewActivity.workoutService = workoutService;
    }
}
