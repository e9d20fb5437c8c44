/*
 * Decides when to ask the user to rate the app and acts on the answer, keeping every counter and
 * date in prefs. recordLaunch counts launches, notes the first launch date and, once a reminder
 * date exists, also counts launches since it. shouldShowPrompt reads these values to gate the
 * prompt, and remindLater resets the since-reminder count and stores a new reminder date. Setting
 * never-show stops both counting and showing.
 */
package app.signin;

import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.ReminderScheduler;
import app.util.DateUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;

public class RatePromptImpl implements ReminderScheduler {
    private final Context context;
    private final SharedPrefHelper prefs;
    private final AnalyticsService analytics;

    public RatePromptImpl(final Context context, final SharedPrefHelper prefs, final AnalyticsService analytics) {
        this.context = context;
        this.prefs = prefs;
        this.analytics = analytics;
    }

    @Override
    public void rateNow(final boolean neverAskAgain, final Activity activity) {
        analytics.logEvent("wt_rate", "yes");
        if (neverAskAgain) {
            prefs.setRateNeverShow(true);
        }

        final String packageName = context.getPackageName();
        try {
            // Tries the store app's market scheme first; when no activity handles it, the web
            // store page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (final ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void neverAskAgain() {
        analytics.logEvent("wt_rate", "never");
        prefs.setRateNeverShow(true);
    }

    @Override
    public void remindLater(final Calendar cal) {
        analytics.logEvent("wt_rate", "later");
        prefs.setLaunchesSinceRemind(0);
        prefs.setRemindDate(cal);
    }

    @Override
    public boolean shouldShowPrompt(final Calendar cal) {
        if (prefs.isRateNeverShow()) {
            return false;
        }

        final int launches = prefs.getLaunchCount();
        final Calendar firstLaunch = prefs.getFirstLaunchDate();
        final Calendar lastRemindLaunch = prefs.getRemindDate();
        final int remindLaunches = prefs.getLaunchesSinceRemind();

        // Five launches are needed in total, and five again since the last reminder when one
        // exists.
        int waitForLaunches = 5;
        if (launches < waitForLaunches) {
            return false;
        }
        if (firstLaunch != null) {
            final int daysBetween = 5;
            // The prompt waits until five days after the first launch; with no stored first launch
            // this check is skipped.
            if (cal.before(DateUtil.addDays(firstLaunch, daysBetween))) {
                return false;
            }
        }
        if (lastRemindLaunch != null) {
            final int daysBetween = 7;

            // After a reminder, seven days must have passed and five launches been counted since
            // it.
            if (cal.before(DateUtil.addDays(lastRemindLaunch, daysBetween))) {
                return false;
            } else if (remindLaunches < waitForLaunches) {
                return false;
            }
        }

        analytics.logEvent("wt_rate", "show");
        return true;
    }

    @Override
    public void recordLaunch(final Calendar cal) {
        if (prefs.isRateNeverShow()) {
            return;
        }

        int count = prefs.getLaunchCount();
        final Calendar lastRemind = prefs.getRemindDate();
        final int launchesSinceLastRemind = prefs.getLaunchesSinceRemind();

        // The first counted launch sets the start date that shouldShowPrompt measures its five
        // days from.
        if (count == 0) {
            prefs.setFirstLaunchDate(cal);
        }
        prefs.setLaunchCount(++count);

        // Launches since a reminder are counted only after remindLater has stored a date.
        if (null != lastRemind) {
            prefs.setLaunchesSinceRemind(launchesSinceLastRemind + 1);
        }
    }
}
