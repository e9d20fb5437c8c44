package app.time;

import java.util.Locale;

public final class DurationFormat {

    private DurationFormat() {
    }

    /** Formats milliseconds as "m:ss", or "h:mm:ss" from one hour up, e.g. 75000 gives "1:15". */
    public static String format(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
