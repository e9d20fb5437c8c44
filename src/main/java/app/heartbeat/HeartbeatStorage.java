package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps in the app's preferences the day (UTC) of the last heartbeat per SDK tag and of the last
 * global one. A heartbeat is held for a time when none was kept yet on that day; asking keeps it.
 */
class HeartbeatStorage {
    private static final String PREFERENCES_NAME = "heartbeat_storage";
    private static final String GLOBAL_KEY = "global";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences preferences;

    private HeartbeatStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static HeartbeatStorage create(Context context) {
        return new HeartbeatStorage(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    synchronized boolean hasSdkHeartbeat(String tag, long millis) {
        return takeDay(tag, millis);
    }

    synchronized boolean hasGlobalHeartbeat(long millis) {
        return takeDay(GLOBAL_KEY, millis);
    }

    private boolean takeDay(String key, long millis) {
        long day = millis / DAY_MILLIS;
        if (preferences.getLong(key, -1) == day) {
            return false;
        }
        preferences.edit().putLong(key, day).apply();
        return true;
    }
}
