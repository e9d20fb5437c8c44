package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotro.workouttracker.generatewod.GenerateWodInfoDto;
import com.google.gson.Gson;

/**
 * The app's settings in SharedPreferences. This copy holds only what the data layer reads and
 * writes: the current workout and WOD, the last workout time and each user's generate-WOD data.
 */
public class SharedPrefHelper {
    private static final String CURRENT_WORKOUT_ID = "current_workout_id";
    private static final String CURRENT_WOD_ID = "current_wod_id";
    private static final String CURRENT_WOD_EDIT = "current_wod_edit";
    private static final String LAST_WORKOUT_HOUR = "last_workout_hour";
    private static final String LAST_WORKOUT_MINUTE = "last_workout_minute";
    private static final String GEN_WOD_DATA = "gen_wod_data_";

    private final SharedPreferences preferences;

    public SharedPrefHelper(Context context) {
        this.preferences = context.getSharedPreferences("workout_tracker_prefs", Context.MODE_PRIVATE);
    }

    public Long getCurrentWorkoutId() {
        return getLong(CURRENT_WORKOUT_ID);
    }

    /**
     * null clears the value.
     */
    public void setCurrentWorkoutId(Long id) {
        putLong(CURRENT_WORKOUT_ID, id);
    }

    public Long getCurrentWodId() {
        return getLong(CURRENT_WOD_ID);
    }

    public void setCurrentWodId(Long id) {
        putLong(CURRENT_WOD_ID, id);
    }

    public boolean isCurrentWodEdit() {
        return preferences.getBoolean(CURRENT_WOD_EDIT, false);
    }

    public void setLastWorkoutHour(int hour) {
        preferences.edit().putInt(LAST_WORKOUT_HOUR, hour).apply();
    }

    public void setLastWorkoutMinute(int minute) {
        preferences.edit().putInt(LAST_WORKOUT_MINUTE, minute).apply();
    }

    /**
     * The user's saved generate-WOD settings, or the defaults when none are saved.
     */
    public GenerateWodInfoDto getGenWodData(long userId) {
        String json = preferences.getString(GEN_WOD_DATA + userId, null);
        return json == null ? GenerateWodInfoDto.Companion.createDefault() : new Gson().fromJson(json, GenerateWodInfoDto.class);
    }

    public void setGenWodData(long userId, GenerateWodInfoDto data) {
        preferences.edit().putString(GEN_WOD_DATA + userId, data == null ? null : new Gson().toJson(data)).apply();
    }

    private Long getLong(String key) {
        return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
    }

    private void putLong(String key, Long value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }
}
