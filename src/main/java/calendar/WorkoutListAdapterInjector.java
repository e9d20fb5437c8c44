package calendar;

import events.EventBus;
import repository.DataStore;

/** Sets the injected fields of WorkoutListAdapter, as the component calls it. */
public final class WorkoutListAdapterInjector {
    public static void injectSessionManager(WorkoutListAdapter instance, EventBus value) {
        instance.eventBus = value;
    }

    public static void injectExerciseRepository(WorkoutListAdapter instance, DataStore value) {
        instance.workoutService = value;
    }
}
