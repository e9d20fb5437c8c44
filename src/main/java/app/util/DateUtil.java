package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public final class DateUtil {

    private DateUtil() {
    }

    private static Calendar parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        try {
            cal.setTime(format.parse(value.trim()));
        } catch (ParseException e) {
            return null;
        }
        return cal;
    }

    /** Reads an RFC 822 date as RSS gives it, e.g. "Tue, 02 Jan 2024 10:00:00 GMT"; null if not one. */
    public static Calendar parseHttpDate(String value) {
        return parse(value, "EEE, dd MMM yyyy HH:mm:ss zzz");
    }

    /** Reads an ISO 8601 date-time, e.g. "2024-01-02T10:00:00Z" or "...:00.250+02:00"; null if not one. */
    public static Calendar parseJsonDate(String value) {
        if (value == null) {
            return null;
        }
        String iso = value.trim().replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2")
                .replaceAll("(\\.\\d{3})\\d+", "$1");
        return parse(iso, iso.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSSZ" : "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /** Writes the date as parseJsonDate reads it, in UTC; null gives null. */
    public static String toJsonString(Calendar cal, boolean withMillis) {
        if (cal == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(withMillis ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(cal.getTime());
    }

    /** Formats the date with the pattern in the time zone; null gives "". */
    public static String formatCalendar(Calendar cal, String pattern, String timeZoneId) {
        if (cal == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(cal.getTime());
    }

    public static Calendar nowGmt() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Returns a copy moved to a quarter hour with seconds cleared: the next one when roundUp is
     * set (14:07 gives 14:15, 14:15 stays), else the previous one (14:07 gives 14:00).
     */
    public static Calendar roundToQuarterHour(Calendar calendar, boolean roundUp) {
        Calendar rounded = (Calendar) calendar.clone();
        int minute = rounded.get(Calendar.MINUTE);
        boolean exact = minute % 15 == 0 && rounded.get(Calendar.SECOND) == 0 && rounded.get(Calendar.MILLISECOND) == 0;
        rounded.set(Calendar.SECOND, 0);
        rounded.set(Calendar.MILLISECOND, 0);
        rounded.set(Calendar.MINUTE, minute - minute % 15);
        if (roundUp && !exact) {
            rounded.add(Calendar.MINUTE, 15);
        }
        return rounded;
    }

    /** A copy moved by the number of days (negative moves back). */
    public static Calendar addDays(Calendar calendar, int days) {
        Calendar moved = (Calendar) calendar.clone();
        moved.add(Calendar.DAY_OF_MONTH, days);
        return moved;
    }

    /** A copy on the same day at hour:minute, seconds cleared. */
    public static Calendar atTime(Calendar calendar, int hour, int minute) {
        Calendar timed = (Calendar) calendar.clone();
        timed.set(Calendar.HOUR_OF_DAY, hour);
        timed.set(Calendar.MINUTE, minute);
        timed.set(Calendar.SECOND, 0);
        timed.set(Calendar.MILLISECOND, 0);
        return timed;
    }

    /** The day the calendar falls on in the time zone; null gives null. */
    public static LocalDate toLocalDate(Calendar calendar, String timeZoneId) {
        if (calendar == null) {
            return null;
        }
        Calendar zoned = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        zoned.setTimeInMillis(calendar.getTimeInMillis());
        return LocalDate.of(zoned.get(Calendar.YEAR), zoned.get(Calendar.MONTH) + 1, zoned.get(Calendar.DAY_OF_MONTH));
    }

    /** The start of the day in the time zone. */
    public static Calendar calendarFromDate(LocalDate date, String timeZoneId) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        calendar.clear();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return calendar;
    }

    /** The first and the last day of the week that holds the date, both included. */
    public static Pair<LocalDate, LocalDate> getWeekRangeOf(LocalDate date, DayOfWeek firstDay) {
        LocalDate start = date.minusDays((date.getDayOfWeek().getValue() - firstDay.getValue() + 7) % 7);
        return new Pair<>(start, start.plusDays(6));
    }

    /** Whether the calendar's day (in the default time zone) lies from one day to the other, both included. */
    public static boolean isBetweenDates(Calendar calendar, LocalDate from, LocalDate to) {
        LocalDate day = toLocalDate(calendar, TimeZone.getDefault().getID());
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /**
     * The start of the week that holds the calendar's day (firstDayOfWeek is a Calendar day
     * constant) and the start of the week after it, which is not part of the range.
     */
    public static Pair<Calendar, Calendar> getWeekRange(Calendar calendar, int firstDayOfWeek) {
        Calendar start = atTime(calendar, 0, 0);
        while (start.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        }
        return new Pair<>(start, addDays(start, 7));
    }
}
