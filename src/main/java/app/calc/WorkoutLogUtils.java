/*
 * Static helpers for a whole workout log (Workout) and its list of wods: appending and removing
 * wods, deep copying, building summary and date text, deriving flags from logged results, and
 * detecting changes. Sort order and copying follow the same scheme as the per-wod helpers in
 * WorkoutHelper, which these methods call for each wod.
 */
package app.calc;

import java.util.Calendar;
import java.util.TimeZone;

import app.db.model.OptionFlags;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import app.util.CollectionUtils;
import app.util.DateUtil;
import app.util.StringUtils;

public class WorkoutLogUtils {
    /**
     * Links the wod to the workout by id and by object. It then gives the wod the last wod's order
     * plus 100, or 200 when the workout has no wods yet.
     */
    public static void addExerciseToWorkout(Workout activeVersion, Wod wod) {
        wod.setWorkoutId(activeVersion.getRowId());
        wod.setWorkout(activeVersion);
        int newSortOrder = 200;
        if(activeVersion.getWods().size() > 0) {
            newSortOrder = activeVersion.getWods().get(activeVersion.getWods().size() - 1).getSortOrder() + 100;
        }
        wod.setSortOrder(newSortOrder);
        activeVersion.getWods().add(wod);
    }

    public static String formatMonthYear(Calendar calendar) {
        // Uses the calendar's own time zone and upper-cases the result, including the month
        // abbreviation.
        return DateUtil.formatCalendar(calendar, "MMM yyyy", calendar.getTimeZone().getID()).toUpperCase();
    }

    public static String formatMonthDay(Calendar calendar) {
        return DateUtil.formatCalendar(calendar, "MMM dd", calendar.getTimeZone().getID()).toUpperCase();
    }

    /**
     * Only each wod's first result is read. The first flag is set if any wod has a result, the
     * second if any first result is a PR, and the third if any is Rx. Null wods are skipped, and a
     * null workout or wod list leaves all three flags at their defaults.
     */
    public static OptionFlags computeWorkoutStats(Workout workout) {
        OptionFlags result = new OptionFlags();
        if(workout != null && workout.getWods() != null) {
            for(Wod item : workout.getWods()) {
                if(item == null) {
                    continue;
                }

                WodResult2 firstSetItem = WorkoutHelper.getFirstSet(item);
                if(firstSetItem != null)
                {
                    result.setOptionFirst(true);
                    result.setOptionSecond(result.isOptionSecond() || firstSetItem.isPr());
                    result.setOptionThird(result.isOptionThird() || firstSetItem.isRx());
                }
            }
        }

        return result;
    }

    /**
     * With keepIds false the workout row id is reset to 0, and each wod copy also drops its ids.
     * Each copied wod points back at the new workout.
     */
    public static Workout copyWorkoutLog(Workout workout, final boolean keepIds) {
        final Workout copy = workout.duplicate();

        if(!keepIds) {
            copy.setRowId(0L);
        }

        copy.setWods(CollectionUtils.mapList(workout.getWods(), new CollectionUtils.Mapper<Wod, Wod>() {
            @Override
            public Wod map(Wod item) {
                Wod wodCopy = WorkoutHelper.copyWorkout(item, keepIds);
                wodCopy.setWorkout(copy);
                return wodCopy;
            }
        }));

        return copy;
    }

    public static String formatWorkoutDate(Workout workout){
        // The long date and the time both format in the device's default zone, unlike the month
        // helpers, which use the calendar's zone.
        return String.format("%s %s", formatLongDate(workout.getWorkoutDate()), formatTime(workout.getWorkoutDate()));
    }

    public static String formatLongDate(Calendar calendar) {
        return DateUtil.formatCalendar(calendar, "E, MMM d, yyyy", TimeZone.getDefault().getID());
    }

    public static void removeExerciseFromWorkout(final Workout workout, final Wod item) {
        // Removes every wod equal to item. filter selects the matches with equals, and each match
        // is then removed from the workout's list.
        CollectionUtils.forEachItem(CollectionUtils.filter(workout.getWods(), new CollectionUtils.Predicate<Wod>() {
            @Override
            public boolean test(Wod listItem, int index) {
                return listItem.equals(item);
            }
        }), new CollectionUtils.Consumer<Wod>() {
            @Override
            public void accept(Wod listItem) {
                workout.getWods().remove(listItem);
            }
        });
    }

    public static String buildWorkoutSummary(Workout workout) {
        StringBuilder builder = new StringBuilder();

        // Puts one display name per line. With no wods, or a null list, it gives the workout name
        // followed by "wods: 0", so "Legs" gives "Legs wods: 0".
        if (workout.getWods() != null && workout.getWods().size() > 0) {
            for (int i = 0; i < workout.getWods().size(); i++) {
                Wod wod = workout.getWods().get(i);
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(WorkoutHelper.getDisplayName(wod));
            }
        } else {
            int exerciseCount = (workout.getWods() == null ? 0 : workout.getWods().size());
            builder.append(String.format("%s wods: %d", workout.getName(), exerciseCount));
        }

        return builder.toString();
    }

    /**
     * Compares name and description with equalsOrBlank and the date with equals, which requires a
     * non-null old date. It then compares the wod lists through WorkoutHelper.hasChanges.
     */
    public static boolean workoutsDiffer(Workout oldState, Workout newState) {
        if(!StringUtils.equalsOrBlank(oldState.getName(), newState.getName())) {
            return true;
        }

        if(!StringUtils.equalsOrBlank(oldState.getDescription(), newState.getDescription())) {
            return true;
        }

        if(!oldState.getWorkoutDate().equals(newState.getWorkoutDate())) {
            return true;
        }

        if(WorkoutHelper.hasChanges(oldState.getWods(), newState.getWods())) {
            return true;
        }

        return false;
    }

    public static String formatTime(Calendar calendar) {
        // Formats in the device's default zone as hour, minutes and AM/PM marker, with no leading
        // zero on the hour.
        return DateUtil.formatCalendar(calendar, "h:mm a", TimeZone.getDefault().getID());
    }
}
