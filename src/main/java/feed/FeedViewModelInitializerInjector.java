/*
 * Lets the app component fill the four fields of FeedViewModelInitializer that its create call
 * passes on to FeedViewModel. Each static method stores one value in its own field, so the order
 * of calls does not matter.
 */
package feed;

import app.text.RichTextLoader;
import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.Connection;

/** Sets the injected fields of FeedViewModelInitializer, as the component calls it. */
public final class FeedViewModelInitializerInjector {
    public static void injectAuthService(FeedViewModelInitializer instance, Connection value) {
        instance.userService = value;
    }

    public static void injectPreferenceStore(FeedViewModelInitializer instance, SharedPrefHelper value) {
        instance.sharedPrefHelper = value;
    }

    public static void injectFeedRepository(FeedViewModelInitializer instance, RichTextLoader value) {
        instance.feedLoader = value;
    }

    public static void injectNotificationService(FeedViewModelInitializer instance, AnalyticsService value) {
        instance.analyticsService = value;
    }
}
