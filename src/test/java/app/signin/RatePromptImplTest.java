/*
 * Exercises RatePromptImpl's rules by passing explicit dates to recordLaunch, shouldShowPrompt and
 * remindLater instead of reading the clock, with the counts kept in SharedPrefHelper. Every date
 * is an offset in days from a GMT now taken in setUp. The tests cover the first showing, the
 * reminder delay, the never choice and rating.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.util.DateUtil;
import prefs.SharedPrefHelper;

/** The rate prompt's counting over SharedPrefHelper, with the dates set here: show, rate, later, never. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptImplTest {

    private RatePromptImpl prompt;
    private Calendar firstDay;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        prompt = new RatePromptImpl(app, new SharedPrefHelper(app), new AuthProviderImpl(app, true));
        firstDay = DateUtil.nowGmt();
    }

    /** Counts a launch on each of the given days after the first launch. */
    private void launchOn(int... days) {
        // Each given day adds one launch, so launchOn(0, 1, 2, 3) counts four launches.
        for (int day : days) {
            prompt.recordLaunch(DateUtil.addDays(firstDay, day));
        }
    }

    @Test
    public void showsFromTheFifthLaunchOnceFiveDaysHavePassed() {
        launchOn(0, 1, 2, 3);
        assertFalse("four launches are too few", prompt.shouldShowPrompt(DateUtil.addDays(firstDay, 10)));
        launchOn(4);
        // With five launches the day rule decides: the days are counted from firstDay, so day 4
        // fails and day 5 passes.
        assertFalse("five launches but only four days", prompt.shouldShowPrompt(DateUtil.addDays(firstDay, 4)));
        assertTrue(prompt.shouldShowPrompt(DateUtil.addDays(firstDay, 5)));
    }

    @Test
    public void laterHidesItUntilAWeekAndFiveMoreLaunchesHavePassed() {
        launchOn(0, 1, 2, 3, 4, 5);
        Calendar later = DateUtil.addDays(firstDay, 5);
        // Launches recorded before remindLater, including the one on day 5, do not count toward
        // the next five, which is why day 10 is the fifth launch after it.
        prompt.remindLater(later);
        assertFalse(prompt.shouldShowPrompt(later));
        launchOn(6, 7, 8, 9);
        assertFalse("four launches since 'later'", prompt.shouldShowPrompt(DateUtil.addDays(later, 8)));
        launchOn(10);
        // The week is counted from the later date: six days after it fail, and seven pass.
        assertFalse("five launches but six days since 'later'", prompt.shouldShowPrompt(DateUtil.addDays(later, 6)));
        assertTrue(prompt.shouldShowPrompt(DateUtil.addDays(later, 7)));
    }

    @Test
    public void neverEndsItAndRateOpensTheStoreListingOnce() {
        launchOn(0, 1, 2, 3, 4);
        prompt.neverAskAgain();
        launchOn(10, 11, 12, 13, 14, 15);
        assertFalse(prompt.shouldShowPrompt(DateUtil.addDays(firstDay, 60)));

        Application app = RuntimeEnvironment.getApplication();
        // The never flag is cleared again so that rating alone has to keep the prompt hidden in
        // the last assertion.
        new SharedPrefHelper(app).setRateNeverShow(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        prompt.rateNow(true, activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's URI is built from the application's package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse("rated: never asked again", prompt.shouldShowPrompt(DateUtil.addDays(firstDay, 60)));
    }
}
