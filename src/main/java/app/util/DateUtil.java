package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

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

    /**
     * Formats the calendar's instant in the time zone with the given id.
     */
    public static String formatCalendar(Calendar calendar, String pattern, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(calendar.getTime());
    }
}
