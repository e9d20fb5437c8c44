/*
 * Static setters that fill four fields of a WorkoutAddOrEditActivity, one per call, with no order
 * among them; each overwrites its field.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;

import events.EventBus;

import repository.Connection;
import repository.DataStore;

public final class WorkoutAddOrEditActivityInjector {
    public static void injectEventBus(WorkoutAddOrEditActivity workoutAddOrEditActivity, EventBus eventBus) {
        workoutAddOrEditActivity.eventBus = eventBus;
    }

    /**
     * The repository is stored in the field named generateWodService.
     */
    public static void injectGenerateWodRepository(WorkoutAddOrEditActivity workoutAddOrEditActivity, GenerateWodRepository generateWodRepository) {
        workoutAddOrEditActivity.generateWodService = generateWodRepository;
    }

    /**
     * The Connection lands in the field named userService.
     */
    public static void injectUserService(WorkoutAddOrEditActivity workoutAddOrEditActivity, Connection connection) {
        workoutAddOrEditActivity.userService = connection;
    }

    /**
     * The DataStore is stored in the field named workoutService.
     */
    public static void injectDataStore(WorkoutAddOrEditActivity workoutAddOrEditActivity, DataStore workoutService) {
        workoutAddOrEditActivity.workoutService = workoutService;
    }
}
