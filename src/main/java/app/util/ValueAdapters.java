/*
 * The *ToDb methods give the boxed value written for a column. The dbTo* methods read a Cursor
 * column by name, and getColumnIndexOrThrow throws when the cursor has no such column.
 */
package app.util;

import android.database.Cursor;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Converts model values to the values stored in SQLite and back. Flags are stored as 0/1 and
 * dates as epoch milliseconds; a null stays null.
 */
public class ValueAdapters {

    public static Long longToDb(long value) {
        return value;
    }

    public static Long nullableLongToDb(Long value) {
        return value;
    }

    public static Integer nullableIntToDb(Integer value) {
        return value;
    }

    public static String stringToDb(String value) {
        return value;
    }

    public static String nullableStringToDb(String value) {
        return value;
    }

    public static Integer booleanToDb(Boolean value) {
        // Example: Boolean.TRUE gives 1 and Boolean.FALSE gives 0.
        return value == null ? null : (value ? 1 : 0);
    }

    public static Long calendarToDb(Calendar value) {
        return value == null ? null : value.getTimeInMillis();
    }

    public static long dbToLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static Long dbToNullableLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // isNull is checked first so that SQL NULL comes back as null, not as a number.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    public static Integer dbToNullableInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public static String dbToString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static Boolean dbToNullableBoolean(Cursor cursor, String column) {
        Integer value = dbToNullableInt(cursor, column);
        // Any nonzero stored value reads as true; for example, 2 gives true.
        return value == null ? null : value != 0;
    }

    /**
     * Dates are read back as GMT calendars.
     */
    public static Calendar dbToCalendar(Cursor cursor, String column) {
        Long millis = dbToNullableLong(cursor, column);
        if (millis == null) {
            return null;
        }
        // Only the instant is stored, so the zone the calendar had when written is not restored;
        // every date comes back in GMT.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
