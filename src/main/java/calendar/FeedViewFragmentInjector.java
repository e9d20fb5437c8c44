package calendar;

import events.EventBus;

/** Sets the injected fields of FeedViewFragment, as the component calls it. */
public final class FeedViewFragmentInjector {
    public static void injectSessionManager(FeedViewFragment instance, EventBus value) {
        instance.eventBus = value;
    }
}
