/*
 * Carries one user's backup as a Gson-mapped object: the User, the time and database version of
 * the backup, the workouts, custom exercises, an ExerciseResult list, custom WodDef list and a
 * GenerateWodInfoDto. Each exposed field takes the JSON key given by its @SerializedName, while
 * the four int counters carry no @Expose. backupFileName derives the file name from the user's
 * uid, and releaseWodExercises walks the workout tree to hand each WOD result's measure to
 * ExerciseResults.fillMissingValues.
 */
package app.db.model;

import app.calc.ExerciseResults;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorrotro.workouttracker.generatewod.GenerateWodInfoDto;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Backup {
    /**
     * Returns null unless both the user and its uid are non-null; otherwise the uid fills the %s
     * slot of FILENAME_STUB, so uid "u42" gives "workouttracker_backup_u42.json".
     */
    public static String backupFileName(User user)
    {
        if (user != null && user.getUid() != null)
            return String.format(FILENAME_STUB, user.getUid());
        else
            return null;
    }

    private static final String FILENAME_STUB = "workouttracker_backup_%s.json";

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("last_backup_datetime")
    private Calendar lastBackupDatetime;

    /**
     * A plain int, so a backup JSON without last_backup_db_version reads back as 0.
     */
    @Expose
    @SerializedName("last_backup_db_version")
    private int lastBackupDbVersion;

    @Expose
    @SerializedName("workouts")
    private List<Workout> workouts;

    private int counterA;
    private int counterB;
    private int counterC;
    private int counterD;

    /**
     * The three lists below start empty rather than null, unlike workouts, which stays null until
     * set or read from JSON.
     */
    @Expose
    @SerializedName("custom_exercises")
    private List<Exercise> customExercises = new ArrayList<>();

    @Expose
    @SerializedName("weightlifing_prs")
    private List<ExerciseResult> weightliftingPrs = new ArrayList<>();

    @Expose
    @SerializedName("custom_wod_defs")
    private List<WodDef> customWodDefs = new ArrayList<>();

    /**
     * The default constructor runs field initializers, so a backup read without gen_wod keeps the
     * createDefault value.
     */
    @Expose
    @SerializedName("gen_wod")
    private GenerateWodInfoDto genWod = GenerateWodInfoDto.Companion.createDefault();

    public List<Exercise> getCustomExercises() {
        return customExercises;
    }

    public List<WodDef> getCustomWodDefs() {
        return customWodDefs;
    }

    public GenerateWodInfoDto getGenWod() {
        return genWod;
    }

    public Calendar getLastBackupDatetime() {
        return lastBackupDatetime;
    }

    public int getLastBackupDbVersion() {
        return lastBackupDbVersion;
    }

    public int getCounterA() {
        return counterA;
    }

    public User getUser() {
        return user;
    }

    public List<ExerciseResult> getWeightliftingPrs() {
        return weightliftingPrs;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    /**
     * Visits every WodResult2 of every Wod of every Workout and passes its measure to
     * ExerciseResults.fillMissingValues; only the workouts list itself is null-checked, so a null
     * wods or results list inside would throw.
     */
    public void releaseWodExercises() {
        if (this.workouts != null) {
            for (Workout workout : this.workouts) {
                for (Wod wod : workout.getWods()) {
                    for (WodResult2 wr : wod.getResults()) {
                        ExerciseResults.fillMissingValues(wr.getMeasure());
                    }
                }
            }
        }
    }

    public void setCustomExercises(List<Exercise> customExercises) {
        this.customExercises = customExercises;
    }

    public void setCustomWodDefs(List<WodDef> customWodDefs) {
        this.customWodDefs = customWodDefs;
    }

    public void setGenWod(GenerateWodInfoDto genWod) {
        this.genWod = genWod;
    }

    public void setLastBackupDatetime(Calendar lastBackupDatetime) {
        this.lastBackupDatetime = lastBackupDatetime;
    }

    public void setLastBackupDbVersion(int lastBackupDbVersion) {
        this.lastBackupDbVersion = lastBackupDbVersion;
    }

    public void setCounterB(int counterB) {
        this.counterB = counterB;
    }

    public void setCounterD(int counterD) {
        this.counterD = counterD;
    }

    public void setCounterC(int counterC) {
        this.counterC = counterC;
    }

    public void setCounterA(int counterA) {
        this.counterA = counterA;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWeightliftingPrs(List<ExerciseResult> weightliftingPrs) {
        this.weightliftingPrs = weightliftingPrs;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }
}
