/*
 * Serves an RSS feed and a non-feed page from a local HttpServer, started fresh before each test
 * and stopped after it. The app is pointed at the feed first through the Feed tab's set-URL
 * dialog, and later straight through the preference store. Loads happen off the test's thread, so
 * every check of loaded content polls with await. The entry test follows the intents each screen
 * starts, building each next activity from the captured intent. It ends with the workout shown in
 * the Workouts tab.
 */
package com.dorrotro.workouttracker.feeds;

import static com.dorrotro.workouttracker.AppStartTest.await;
import static com.dorrotro.workouttracker.AppStartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.activities.FeedEntryViewActivity;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.services.FeedParserTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import app.feed.FeedEntry;
import repository.Connection;

/**
 * The Feed tab and the feed notification over a feed of three entries served on this machine:
 * the tab lists them, an entry opens with its text and is added as a workout, the feed service
 * notifies of the newest one, and a page that is not a feed shows the feed error.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

    /**
     * The items are out of date order: by pubDate, Wednesday is newest though listed second. Its
     * description is escaped HTML that must come out as plain text.
     */
    private static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Daily WOD</title>"
            + item("Monday", "Mon, 01 Jan 2024 06:00:00 GMT", "Run 5k")
            + item("Wednesday", "Wed, 03 Jan 2024 06:00:00 GMT", "&lt;p&gt;21-15-9 thrusters&lt;/p&gt;")
            + item("Tuesday", "Tue, 02 Jan 2024 06:00:00 GMT", "Row 2k")
            + "</channel></rss>";

    private HttpServer server;

    /**
     * Builds one RSS item with title, pubDate and description elements, in that order.
     */
    private static String item(String title, String date, String description) {
        return "<item><title>" + title + "</title><pubDate>" + date + "</pubDate><description>" + description
                + "</description></item>";
    }

    @Before
    public void startServer() throws Exception {
        server = FeedParserTest.serve("/rss", RSS, "/page", FeedParserTest.PAGE);
    }

    @After
    public void stopServer() {
        // Zero delay stops the server at once, so the next test can start its own.
        server.stop(0);
    }

    private String url(String path) {
        return FeedParserTest.url(server, path);
    }

    /**
     * Gives back an empty string when the latest dialog is not a MaterialDialog, including when
     * there is none, so await can poll before the error dialog appears.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
    }

    /** Opens the Feed tab and sets its URL through the set-feed button's dialog. */
    private static ActivityController<RootBottomNavActivity> openFeedTabWithUrl(String url) {
        // The controller is returned so callers can drive the root screen's lifecycle later.
        ActivityController<RootBottomNavActivity> shown = Robolectric.buildActivity(RootBottomNavActivity.class).setup();
        Activity root = shown.get();
        ((BottomNavigationView) root.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.feedScreen);
        // Idling lets the tab switch complete before its placeholder text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(visibleTexts(root.findViewById(R.id.feedListContainer)).get(0).startsWith("No feed set yet"));
        root.findViewById(R.id.setFeedUrlButton).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field takes the URL, and the positive button stores it and starts the
        // load.
        dialog.getInputEditText().setText(url);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return shown;
    }

    @Test
    public void feedTabListsTheEntriesAndAnEntryOpensWithItsTextAndIsAddedAsAWorkout() throws Exception {
        ActivityController<RootBottomNavActivity> shown = openFeedTabWithUrl(url("/rss"));
        Activity root = shown.get();
        RecyclerView list = root.findViewById(R.id.feedListRecyclerView);
        // Three rows appear only once the HTTP fetch and parse have finished.
        await(() -> list.getChildCount() == 3);
        List<String> texts = visibleTexts(root.findViewById(R.id.feedListContainer));
        // containsAll does not check row order. The list's text is attached as the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Monday", "Wednesday", "Tuesday")));
        assertEquals("Daily WOD", ((TextView) root.findViewById(R.id.feedTitleTextView)).getText().toString());

        // The second row opens the Wednesday entry, as the title check shows, and that entry holds
        // the escaped HTML description.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(root).getNextStartedActivity();
        // Robolectric records the started intent without launching anything, so the entry screen
        // is built from that intent.
        FeedEntryViewActivity entry = Robolectric.buildActivity(FeedEntryViewActivity.class, started).setup().get();
        TextView content = entry.findViewById(R.id.feedEntryContent);
        // The content fills in later, and only the text inside the paragraph markup is looked for.
        await(() -> content.getText().toString().contains("21-15-9 thrusters"));
        assertEquals("Wednesday", entry.getTitle().toString());

        entry.findViewById(R.id.addAsWodButton).performClick();
        // Adding the entry as a WOD ends the entry screen.
        assertTrue(entry.isFinishing());

        // Back on the root screen, the Workouts tab opens the workout editor, which opens the WOD
        // editor with the entry's text; both are saved and the workout shows in the tab.
        shown.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
        // The root's next started intent is the workout editor, and that editor's next started
        // intent is the WOD editor.
        WorkoutAddOrEditActivity editor = Robolectric.buildActivity(WorkoutAddOrEditActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Activity wodEditor = Robolectric.buildActivity(WodAddOrEditActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(String.join(" ", visibleTexts(wodEditor.getWindow().getDecorView())).contains("21-15-9 thrusters"));
        // The inner WOD editor is saved first and the workout editor second, following the nesting
        // order.
        shadowOf(wodEditor).clickMenuItem(R.id.action_save);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertTrue(editor.isFinishing());
        // Another lifecycle round trip lets the tab reload, and it must then show the new
        // workout's text prefixed "For time: ".
        shown.pause().stop().restart().resume();
        await(() -> String.join(" ", visibleTexts(root.findViewById(R.id.main_bottom_nav_container))).contains("For time: 21-15-9 thrusters"));
    }

    @Test
    public void aPageThatIsNotAFeedShowsTheFeedErrorAndTheEditItem() throws Exception {
        // The /page path serves FeedParserTest.PAGE, which is not a feed.
        Activity root = openFeedTabWithUrl(url("/page")).get();
        // The error dialog appears only after the fetch fails to parse, so the test polls its
        // text.
        await(() -> latestDialogText().equals("Feed does not appear to be valid"));
        assertEquals("Feed invalid", visibleTexts(root.findViewById(R.id.feedListContainer)).get(0));
        // The edit item stays visible after the failure, so the URL can be changed.
        assertTrue(shadowOf(root).getOptionsMenu().findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void feedServiceNotifiesOfTheNewestEntryAndOpensTheApp() throws Exception {
        // The feed URL is stored under the session user's row id.
        Connection connection = WorkoutTrackerApplication.getAppComponent().sessionManager();
        WorkoutTrackerApplication.getAppComponent().preferenceStore()
                .setFeedUrl(connection.getSession().getRowId(), url("/rss"));

        FeedLoaderMostRecentEntryNotificationIntentService service =
                Robolectric.buildService(FeedLoaderMostRecentEntryNotificationIntentService.class).create().get();
        // onHandleWork is called directly with an empty intent, so no job scheduling is involved.
        service.onHandleWork(new Intent());
        ShadowNotificationManager notifications =
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        // Exactly one notification is expected, even though the feed has three entries.
        await(() -> notifications.size() == 1);

        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Daily WOD", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The title is the channel's and the text is the Wednesday item's, so the newest entry is
        // chosen by date and not by position.
        assertEquals("Wednesday", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved intent shows what a tap opens: MainActivity, carrying the
        // entry as a parcelable extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dorrotro.workouttracker.activities.MainActivity", open.getComponent().getClassName());
        FeedEntry entry = open.getParcelableExtra("launchedFromNotificationFeedEntry");
        // Trimming ignores the whitespace around the text, leaving only the unescaped paragraph
        // text to compare.
        assertEquals("21-15-9 thrusters", entry.getContent().trim());
    }
}
