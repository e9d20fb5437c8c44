/*
 * Static logging over android.util.Log with one fixed tag. Each method formats its message and
 * logs it at the matching level. log and info both log at info, and logError and logThrowable pass
 * straight on to error.
 */
package logging;

import android.util.Log;

/** The app's log: messages are String.format patterns with their arguments. */
public final class Logger2 {

    private static final String TAG = "WorkoutTracker";

    private Logger2() {
    }

    private static String format(String message, Object... args) {
        // Formats only when arguments are given, so error("100%") logs as is. A pattern that does
        // not match its arguments throws from String.format.
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void log(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into "null", and the stack trace is logged as well.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logError(String message, Object... args) {
        error(message, args);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }
}
