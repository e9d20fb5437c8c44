package repository;

import app.db.model.User;
import app.feed.Feed;
import app.feed.FeedEntry;

/**
 * The daily feed notification, despite its name: schedules the feed check at the user's chosen
 * hour, cancels it, and shows the notification for the newest entry.
 */
public interface BillingService {

    void onUserAuthenticated();

    void refreshNotifications();

    void scheduleNotification();

    void cancelNotification();

    void showFeedNotification(User user, Feed feed, FeedEntry feedEntry);
}
