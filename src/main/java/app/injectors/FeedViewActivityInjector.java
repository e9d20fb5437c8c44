/*
 * Single static setter that stores an EventBus in a FeedViewActivity's eventBus field.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.FeedViewActivity;

import events.EventBus;

public final class FeedViewActivityInjector {
    public static void injectEventBus(FeedViewActivity feedViewActivity, EventBus eventBus) {
        feedViewActivity.eventBus = eventBus;
    }
}
