/*
 * Typed getters and setters over the default SharedPreferences. Each setter opens its own editor
 * and applies it, so a new value is seen by the next read while the disk write happens later. A
 * getter returns a fixed default when its key is missing. Longs and Calendars can be null, which
 * is stored by removing the key, and a Calendar is kept as epoch millis. The generate-WOD settings
 * can also be read and written all at once as a GenerateWodInfoDto.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Calendar;

import app.db.model.WeightUnit;
import com.dorrotro.workouttracker.generatewod.ExerciseCountRangeInfo;
import com.dorrotro.workouttracker.generatewod.GenerateWodInfoDto;
import com.dorrotro.workouttracker.generatewod.RepsRangeInfo;
import com.dorrotro.workouttracker.generatewod.RoundsRangeInfo;
import com.dorrotro.workouttracker.generatewod.TimeRangeInfo;
import app.feed.NotificationTime;

/**
 * The app's settings in the default SharedPreferences, the file the Preferences screen edits.
 * Settings of one user are kept under the key prefix followed by the user's row id, e.g.
 * "feedUrl_42"; the Preferences screen builds the same keys.
 */
public class SharedPrefHelper {
    /**
     * A single preferences object taken from the context at construction, shared by every getter
     * and setter below.
     */
    private final SharedPreferences prefs;

    public SharedPrefHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Plain concatenation with no separator added, so each prefix ends in "_" itself:
     * ("genWodTimeMin_", 7) gives "genWodTimeMin_7". An int versionCode is widened to long on the
     * way in.
     */
    private static String userKey(String prefix, long userId) {
        return prefix + userId;
    }

    /**
     * contains tells a missing key from a stored 0: a stored 0 returns 0L, and a missing key
     * returns null.
     */
    private Long getLong(String key) {
        return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
    }

    /**
     * A null removes the key, so the next getLong on it returns null.
     */
    private void putLong(String key, Long value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * Rebuilt in the device's current default time zone, so only the stored instant survives, not
     * the original zone.
     */
    private Calendar getCalendar(String key) {
        Long millis = getLong(key);
        if (millis == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal;
    }

    private void putCalendar(String key, Calendar cal) {
        // A null Calendar clears the key, through putLong's null case.
        putLong(key, cal == null ? null : cal.getTimeInMillis());
    }

    private void putString(String key, String value) {
        // Editor.putString with a null value removes the key, so a null token or null ids make the
        // getter return its default again.
        prefs.edit().putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // current user, workout and wod

    public Long getCurrentUserId() {
        // Null when no current user has been stored or after setCurrentUserId(null).
        return getLong("currentUserId");
    }

    public void setCurrentUserId(Long userId) {
        putLong("currentUserId", userId);
    }

    public Long getCurrentWorkoutId() {
        return getLong("currentWorkoutId");
    }

    public void setCurrentWorkoutId(Long workoutId) {
        putLong("currentWorkoutId", workoutId);
    }

    public Long getCurrentWodId() {
        return getLong("currentWodId");
    }

    public void setCurrentWodId(Long wodId) {
        putLong("currentWodId", wodId);
    }

    public boolean isCurrentWodEdit() {
        // Defaults to false when never written.
        return prefs.getBoolean("currentWodEdit", false);
    }

    public void setLastWorkoutHour(int hour) {
        putInt("lastWorkoutHour", hour);
    }

    public void setLastWorkoutMinute(int minute) {
        putInt("lastWorkoutMinute", minute);
    }

    // rate prompt

    public boolean isRateNeverShow() {
        return prefs.getBoolean("rateNeverShow", false);
    }

    public void setRateNeverShow(boolean neverShow) {
        putBoolean("rateNeverShow", neverShow);
    }

    public int getLaunchCount() {
        // Starts at 0. The counter is not increased here: the caller reads it, adds to it and
        // writes it back.
        return prefs.getInt("rateLaunchCount", 0);
    }

    public void setLaunchCount(int count) {
        putInt("rateLaunchCount", count);
    }

    public int getLaunchesSinceRemind() {
        return prefs.getInt("rateLaunchesSinceRemind", 0);
    }

    public void setLaunchesSinceRemind(int count) {
        putInt("rateLaunchesSinceRemind", count);
    }

    public Calendar getFirstLaunchDate() {
        // Null until a date is set, and again after setFirstLaunchDate(null).
        return getCalendar("rateFirstLaunchDate");
    }

    public void setFirstLaunchDate(Calendar date) {
        putCalendar("rateFirstLaunchDate", date);
    }

    public Calendar getRemindDate() {
        return getCalendar("rateRemindDate");
    }

    public void setRemindDate(Calendar date) {
        putCalendar("rateRemindDate", date);
    }

    // settings per user: feed and units (keys as in PreferencesActivity)

    public String getFeedUrl(long userId) {
        // Null when this user has no feed URL stored.
        return prefs.getString(userKey("feedUrl_", userId), null);
    }

    public void setFeedUrl(long userId, String feedUrl) {
        putString(userKey("feedUrl_", userId), feedUrl);
    }

    /** The NotificationTime key of the feed notification's hour, "-1" for none. */
    public String getFeedNotificationHourOfDay(long userId) {
        // Stored as a NotificationTime key string rather than an int. A missing key gives the key
        // of NotificationTime's default time.
        return prefs.getString(userKey("feedNotificationHourOfDay_", userId), NotificationTime.Companion.getDefaultTime().getKey());
    }

    public void setFeedHourOfDay(long userId, String hourOfDay) {
        putString(userKey("feedNotificationHourOfDay_", userId), hourOfDay);
    }

    public WeightUnit getWeightUnits(long userId) {
        // A stored abbreviation that fromAbbreviation does not recognise falls back to the default
        // unit, the same as a missing key.
        WeightUnit unit = WeightUnit.Companion.fromAbbreviation(
                prefs.getString(userKey("prefWeightUnits_", userId), WeightUnit.Companion.getDefault().getAbbreviation()));
        return unit == null ? WeightUnit.Companion.getDefault() : unit;
    }

    public void setWeightUnits(long userId, WeightUnit units) {
        // A null unit stores null, which removes the key, so the getter then returns the default
        // unit.
        putString(userKey("prefWeightUnits_", userId), units == null ? null : units.getAbbreviation());
    }

    public int getCustomizeTab(long userId) {
        // The tab index defaults to 0.
        return prefs.getInt(userKey("customizeTab_", userId), 0);
    }

    public void setCustomizeTab(long userId, int tab) {
        putInt(userKey("customizeTab_", userId), tab);
    }

    /** Whether the user's weightlifting WOD results were converted into weightlifting PRs. */
    public boolean isWeightliftingPrsConverted(long userId) {
        return prefs.getBoolean(userKey("weightliftingPrsConverted_", userId), false);
    }

    public void setWeightliftingPrsConverted(long userId, boolean converted) {
        putBoolean(userKey("weightliftingPrsConverted_", userId), converted);
    }

    // generated-wod settings per user; ids are comma-separated

    public int getTimeMin(long userId) {
        // Defaults when unset are time 10 to 20, count 2 to 10, rounds 2 to 10 and reps 2 to 10.
        // Nothing here checks that min is at most max.
        return prefs.getInt(userKey("genWodTimeMin_", userId), 10);
    }

    public void setTimeMin(long userId, int value) {
        putInt(userKey("genWodTimeMin_", userId), value);
    }

    public int getTimeMax(long userId) {
        return prefs.getInt(userKey("genWodTimeMax_", userId), 20);
    }

    public void setTimeMax(long userId, int value) {
        putInt(userKey("genWodTimeMax_", userId), value);
    }

    public int getCountMin(long userId) {
        return prefs.getInt(userKey("genWodCountMin_", userId), 2);
    }

    public void setCountMin(long userId, int value) {
        putInt(userKey("genWodCountMin_", userId), value);
    }

    public int getCountMax(long userId) {
        return prefs.getInt(userKey("genWodCountMax_", userId), 10);
    }

    public void setCountMax(long userId, int value) {
        putInt(userKey("genWodCountMax_", userId), value);
    }

    public int getRoundsMin(long userId) {
        return prefs.getInt(userKey("genWodRoundsMin_", userId), 2);
    }

    public void setRoundsMin(long userId, int value) {
        putInt(userKey("genWodRoundsMin_", userId), value);
    }

    public int getRoundsMax(long userId) {
        return prefs.getInt(userKey("genWodRoundsMax_", userId), 10);
    }

    public void setRoundsMax(long userId, int value) {
        putInt(userKey("genWodRoundsMax_", userId), value);
    }

    public int getRepsMin(long userId) {
        return prefs.getInt(userKey("genWodRepsMin_", userId), 2);
    }

    public void setRepsMin(long userId, int value) {
        putInt(userKey("genWodRepsMin_", userId), value);
    }

    public int getRepsMax(long userId) {
        return prefs.getInt(userKey("genWodRepsMax_", userId), 10);
    }

    public void setRepsMax(long userId, int value) {
        putInt(userKey("genWodRepsMax_", userId), value);
    }

    public boolean isRepsEnabled(long userId) {
        // Reps are off unless set.
        return prefs.getBoolean(userKey("genWodRepsEnabled_", userId), false);
    }

    public void setRepsEnabled(long userId, boolean enabled) {
        putBoolean(userKey("genWodRepsEnabled_", userId), enabled);
    }

    public String getOptInTypeIds(long userId) {
        // A comma-separated id list, stored and returned as an unparsed string. It is null when
        // never set.
        return prefs.getString(userKey("genWodOptInTypeIds_", userId), null);
    }

    public void setOptInTypeIds(long userId, String ids) {
        putString(userKey("genWodOptInTypeIds_", userId), ids);
    }

    public String getOptInMeasureIds(long userId) {
        return prefs.getString(userKey("genWodOptInMeasureIds_", userId), null);
    }

    public void setOptInMeasureIds(long userId, String ids) {
        putString(userKey("genWodOptInMeasureIds_", userId), ids);
    }

    public String getOptInExerciseIds(long userId) {
        return prefs.getString(userKey("genWodOptInExerciseIds_", userId), null);
    }

    public void setOptInExerciseIds(long userId, String ids) {
        putString(userKey("genWodOptInExerciseIds_", userId), ids);
    }

    public String getExcludeIds(long userId) {
        return prefs.getString(userKey("genWodExcludeIds_", userId), null);
    }

    public void setExcludeIds(long userId, String ids) {
        putString(userKey("genWodExcludeIds_", userId), ids);
    }

    public String getEquipmentIncludeIds(long userId) {
        return prefs.getString(userKey("genWodEquipmentIncludeIds_", userId), null);
    }

    public void setEquipmentIncludeIds(long userId, String ids) {
        putString(userKey("genWodEquipmentIncludeIds_", userId), ids);
    }

    /** The user's generate-WOD settings above, as one object (backup and restore carry it). */
    public GenerateWodInfoDto getGenWodData(long userId) {
        // Built from the single getters, so missing keys show up as their defaults. For a new
        // user: time 10 to 20, count 2 to 10, rounds 2 to 10, reps 2 to 10 with reps off, and
        // every id list null. The constructor arguments are positional, so their order matters.
        return new GenerateWodInfoDto(new TimeRangeInfo(getTimeMin(userId), getTimeMax(userId)),
                new ExerciseCountRangeInfo(getCountMin(userId), getCountMax(userId)),
                new RoundsRangeInfo(getRoundsMin(userId), getRoundsMax(userId)),
                new RepsRangeInfo(getRepsMin(userId), getRepsMax(userId)), isRepsEnabled(userId),
                getOptInTypeIds(userId), getOptInMeasureIds(userId), getOptInExerciseIds(userId),
                getExcludeIds(userId), getEquipmentIncludeIds(userId));
    }

    /**
     * Writes fourteen keys, each with its own apply. data and its four range objects must be
     * non-null; if one getter throws partway through, the keys written before it stay changed.
     */
    public void setGenWodData(long userId, GenerateWodInfoDto data) {
        setTimeMin(userId, data.getTimeRangeInfo().getMinValue());
        setTimeMax(userId, data.getTimeRangeInfo().getMaxValue());
        setCountMin(userId, data.getExerciseCountRangeInfo().getMinValue());
        setCountMax(userId, data.getExerciseCountRangeInfo().getMaxValue());
        setRoundsMin(userId, data.getRoundsRangeInfo().getMinValue());
        setRoundsMax(userId, data.getRoundsRangeInfo().getMaxValue());
        setRepsMin(userId, data.getRepsRangeInfo().getMinValue());
        setRepsMax(userId, data.getRepsRangeInfo().getMaxValue());
        setRepsEnabled(userId, data.isRepsEnabled());
        setOptInTypeIds(userId, data.getExerciseTypeOptInList());
        setOptInMeasureIds(userId, data.getMeasureTypeOptInList());
        setOptInExerciseIds(userId, data.getExerciseOptInList());
        setExcludeIds(userId, data.getExerciseExcludeList());
        setEquipmentIncludeIds(userId, data.getEquipmentIncludeList());
    }

    // what's new, debug

    public boolean hasSeenWhatsNew(int versionCode) {
        // Kept per version code, e.g. 57 gives "seenWhatsNew_57", so a new version code starts
        // unseen.
        return prefs.getBoolean(userKey("seenWhatsNew_", versionCode), false);
    }

    public void setSeenWhatsNew(int versionCode, boolean seen) {
        putBoolean(userKey("seenWhatsNew_", versionCode), seen);
    }

    public boolean isFrequentFeedNotificationEnabled() {
        // A single key for the whole app, not kept per user.
        return prefs.getBoolean("frequentFeedNotification", false);
    }

    public void setFrequentFeedNotificationEnabled(boolean enabled) {
        putBoolean("frequentFeedNotification", enabled);
    }

    // purchase tokens per sku; null clears the upgrade

    public String getBackupsUpgradeToken() {
        // Each sku has its own key. The getter returns null when no token has been stored or the
        // token was cleared.
        return prefs.getString("backups_upgrade", null);
    }

    public void setBackupsUpgradeToken(String token) {
        // Passing null removes the key, which clears this upgrade.
        putString("backups_upgrade", token);
    }

    public String getOpenWodsUpgradeToken() {
        return prefs.getString("open_wods_upgrade", null);
    }

    public void setOpenWodsUpgradeToken(String token) {
        putString("open_wods_upgrade", token);
    }

    public String getCustomExercisesUpgradeToken() {
        return prefs.getString("custom_exercises_upgrade", null);
    }

    public void setCustomExercisesUpgradeToken(String token) {
        putString("custom_exercises_upgrade", token);
    }

    public String getCustomWodDefsUpgradeToken() {
        return prefs.getString("custom_wod_defs_upgrade", null);
    }

    public void setCustomWodDefsUpgradeToken(String token) {
        putString("custom_wod_defs_upgrade", token);
    }

    public String getGenerateWodsUpgradeToken() {
        return prefs.getString("generate_wods_upgrade", null);
    }

    public void setGenerateWodsUpgradeToken(String token) {
        putString("generate_wods_upgrade", token);
    }
}
