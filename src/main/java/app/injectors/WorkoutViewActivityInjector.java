/*
 * Static setters that store an EventBus and a DataStore in a WorkoutViewActivity; each call writes
 * one field, in either order.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.WorkoutViewActivity;

import events.EventBus;

import repository.DataStore;

public final class WorkoutViewActivityInjector {
    public static void injectEventBus(WorkoutViewActivity workoutViewActivity, EventBus eventBus) {
        workoutViewActivity.eventBus = eventBus;
    }

    public static void injectWorkoutService(WorkoutViewActivity workoutViewActivity, DataStore workoutService) {
        workoutViewActivity.workoutService = workoutService;
    }
}
