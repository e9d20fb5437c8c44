/*
 * Static text helpers for null and blank handling, default substitution, formatting, joining, safe
 * integer parsing and word-boundary truncation. Blank always means null, empty or whitespace only,
 * as decided by isBlank, and most helpers that accept a default fall back to it on blank input.
 * Truncation weighs narrow glyphs as half a character through visualLength.
 */
package app.util;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

import app.time.DurationFormat;

public class StringUtils {

    /**
     * Units ordered from largest to smallest; the final entry has multiplier 0, so it matches any
     * size left after the larger units.
     */
    private static List<SizeUnit> sizeUnits = new ArrayList<>();

    static {
        sizeUnits.add(new SizeUnit ((double)1024*1024*1024, "GB"));
        sizeUnits.add(new SizeUnit ((double)1024*1024, "MB"));
        sizeUnits.add(new SizeUnit ((double)1024, "KB"));
        sizeUnits.add(new SizeUnit (0, "Bytes"));
    }

    /**
     * True when both are blank or both are equal; for example null and "  " count as equal, but ""
     * and "a" do not.
     */
    public static boolean equalsOrBlank (String str1, String str2) {
        return StringUtils.isBlank(str1) && StringUtils.isBlank(str2) ||
                str1 != null && str1.equals(str2) ||
                str2 != null && str2.equals(str1);
    }

    public static String defaultIfNull (String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }

    public static String defaultIfBlank (String str, String defaultStr) {
        return isBlank(str) ? defaultStr : str;
    }

    // Shortens the string at a word boundary so that its visual length stays below maxLength, appending "..."
    public static String ellipsize (String str, int maxLength) {

        // Precondition: str is non-null and maxLength is at least 3, otherwise substring receives
        // a negative end index.
        if (StringUtils.visualLength(str) > maxLength) {
            int spaceBeforeCutIndex = str.lastIndexOf(' ', maxLength - 3);
            // No space within the first maxLength - 3 characters, so the text is cut mid-word by
            // plain character count.
            if (spaceBeforeCutIndex == -1) {
                return str.substring(0, maxLength - 3) + "...";
            } else {
                int spaceIndex = spaceBeforeCutIndex;

                // Moves the cut forward one word at a time while the text still fits; the loop
                // always ends, because the whole string plus "..." is visually longer than the
                // already-too-long string.
                while (true) {
                    int nextSpaceIndex = str.indexOf(' ', spaceIndex + 1);
                    if (nextSpaceIndex == -1) nextSpaceIndex = str.length();

                    // Trace with maxLength 10 and "hello world again": the search starts at the
                    // space at 5, "hello world..." measures 13, which does not fit, so "hello..."
                    // is returned.
                    if (StringUtils.visualLength(str.substring(0, nextSpaceIndex) + "...") < maxLength) {
                        spaceIndex = nextSpaceIndex;
                    }
                    else {
                        return str.substring(0, spaceIndex) + "...";
                    }
                }
            }
        }
        else return str;

    }

    /**
     * Multiplies by 1000 before formatting; a null duration yields null rather than a formatted
     * value.
     */
    public static String formatDuration (Integer duration) {
        return duration != null ? DurationFormat.format(duration * 1000) : null;
    }

    public static String formatOrDefault (String format, String value, String defaultValue) {

        // String.format never returns null, so the default is used only when value is blank.
        return defaultIfNull(isBlank(value) ? null : String.format(format, value), defaultValue);
    }

    public static boolean isBlank (String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isWebUrl (String url) {
        // Lowercases before matching; a null url throws a NullPointerException.
        return Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }

    /**
     * Each element is appended through its string form, with the separator only between elements;
     * an empty list gives "".
     */
    public static String join (List<Object> list, String separator) {
        StringBuilder joinedStr = new StringBuilder();
        boolean first = true;

        for (Object obj : list) {
            if (!first) {
                joinedStr.append(separator);
            }
            else {
                first = false;
            }
            joinedStr.append(obj);
        }

        return joinedStr.toString();
    }

    public static String nullIfBlank (String value) {
        return StringUtils.defaultIfBlank(value, null);
    }

    public static String nullToEmpty (String value) {
        return StringUtils.defaultIfNull(value, "");
    }

    public static Integer parseIntOrNull (String str) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for malformed
            // text, so both give null.
            return Integer.parseInt(str);
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    public static String prefixOrDefault (String prefix, String value, String defaultValue) {
        // A null prefix is treated as empty; for example "#" and "12" give "#12", while a blank
        // value gives defaultValue.
        return defaultIfNull(!isBlank(value) ? String.format("%s%s", nullToEmpty(prefix), value) : null, defaultValue);
    }

    // Narrow characters count as half a character
    private static int visualLength (String str) {
        // Removing every non-narrow character leaves only the narrow ones, half of which, rounded
        // down, is subtracted; "ill" has three narrow characters, so 3 - 1 = 2.
        return str.length() - str.replaceAll("[^iIl1\\.,']", "").length()/2;
    }

    static class SizeUnit {
        public double multiplier;
        public String label;
        public String zeroFormat;

        public SizeUnit (double multiplier, String label) {
            this.multiplier = multiplier;
            this.label = label;
            // The bytes unit uses the whole-number pattern "0", the larger units "0.00".
            this.zeroFormat = multiplier == 0 ? "0" : "0.00";
        }
    }
}
