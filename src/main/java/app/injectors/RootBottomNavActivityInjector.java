/*
 * Single static setter that stores an EventBus in a RootBottomNavActivity's eventBus field.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.RootBottomNavActivity;

import events.EventBus;

public final class RootBottomNavActivityInjector {
    public static void injectEventBus(RootBottomNavActivity rootBottomNavActivity, EventBus eventBus) {
        rootBottomNavActivity.eventBus = eventBus;
    }
}
