package repository;

import android.app.Activity;

import java.util.Calendar;

/**
 * Reminders are scheduled, checked and removed by Calendar value.
 */
public interface ReminderScheduler {
    void configure(boolean enableTimedSchedule, Activity taskView);
    void reset();
    void schedule(Calendar calendar);
    boolean isScheduled(Calendar calendar);
    void unschedule(Calendar calendar);
}
