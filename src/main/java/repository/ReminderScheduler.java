package repository;

import android.app.Activity;

import java.util.Calendar;

/**
 * The prompt to rate the app: each launch is counted, and the prompt shows after enough launches
 * and days, until the user rates the app or asks never to be asked again.
 */
public interface ReminderScheduler {
    void rateNow(boolean neverAskAgain, Activity activity);
    void neverAskAgain();
    void remindLater(Calendar now);
    boolean shouldShowPrompt(Calendar now);
    void recordLaunch(Calendar now);
}
