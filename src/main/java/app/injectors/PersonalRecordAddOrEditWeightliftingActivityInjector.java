/*
 * Static setters that place an AnalyticsService, a Connection and a DataStore into three fields of
 * a PersonalRecordAddOrEditWeightliftingActivity. Each call sets one field and leaves the others
 * untouched.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.PersonalRecordAddOrEditWeightliftingActivity;

import repository.AnalyticsService;
import repository.Connection;
import repository.DataStore;

public final class PersonalRecordAddOrEditWeightliftingActivityInjector {
    /**
     * The AnalyticsService is stored in the field named recordService.
     */
    public static void injectRecordService(PersonalRecordAddOrEditWeightliftingActivity personalRecordAddOrEditWeightliftingActivity, AnalyticsService recordService) {
        personalRecordAddOrEditWeightliftingActivity.recordService = recordService;
    }

    /**
     * The Connection is stored in userService.
     */
    public static void injectUserService(PersonalRecordAddOrEditWeightliftingActivity personalRecordAddOrEditWeightliftingActivity, Connection connection) {
        personalRecordAddOrEditWeightliftingActivity.userService = connection;
    }

    /**
     * The DataStore goes into workoutService.
     */
    public static void injectWorkoutService(PersonalRecordAddOrEditWeightliftingActivity personalRecordAddOrEditWeightliftingActivity, DataStore workoutService) {
        personalRecordAddOrEditWeightliftingActivity.workoutService = workoutService;
    }
}
