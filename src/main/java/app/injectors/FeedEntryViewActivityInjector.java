/*
 * Static setters that store an EventBus and a RichTextLoader in a FeedEntryViewActivity; each
 * overwrites its single field.
 */
package app.injectors;

import com.dorrotro.workouttracker.activities.FeedEntryViewActivity;

import events.EventBus;

import app.text.RichTextLoader;

public final class FeedEntryViewActivityInjector {
    public static void injectEventBus(FeedEntryViewActivity feedEntryViewActivity, EventBus eventBus) {
        feedEntryViewActivity.eventBus = eventBus;
    }

    /**
     * The loader lands in the field named feedLoader.
     */
    public static void injectFeedLoader(FeedEntryViewActivity feedEntryViewActivity, RichTextLoader feedLoader) {
        feedEntryViewActivity.feedLoader = feedLoader;
    }
}
