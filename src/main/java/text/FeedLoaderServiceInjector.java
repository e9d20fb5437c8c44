/*
 * Copies each dependency into the matching field of a
 * FeedLoaderMostRecentEntryNotificationIntentService instance, one static method per field, with
 * no checks, so a null value is stored as given. The writes go straight into the fields, which
 * must therefore be visible from this package.
 */
package text;

import android.content.Context;
import app.text.RichTextLoader;
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService;
import prefs.SharedPrefHelper;
import repository.BillingService;
import repository.Connection;

/** Sets the injected fields of FeedLoaderMostRecentEntryNotificationIntentService, as the component calls it. */
public final class FeedLoaderServiceInjector {
    public static void injectAppContext(FeedLoaderMostRecentEntryNotificationIntentService instance, Context value) {
        instance.context = value;
    }

    /**
     * The Connection goes into the field userService and, in the next method, the BillingService
     * into notificationService, so the method names do not match the field names.
     */
    public static void injectAuthService(FeedLoaderMostRecentEntryNotificationIntentService instance, Connection value) {
        instance.userService = value;
    }

    public static void injectSyncService(FeedLoaderMostRecentEntryNotificationIntentService instance, BillingService value) {
        instance.notificationService = value;
    }

    public static void injectFeedRepository(FeedLoaderMostRecentEntryNotificationIntentService instance, RichTextLoader value) {
        instance.feedLoader = value;
    }

    public static void injectPreferenceStore(FeedLoaderMostRecentEntryNotificationIntentService instance, SharedPrefHelper value) {
        instance.sharedPrefHelper = value;
    }
}
