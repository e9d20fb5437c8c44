/*
 * Records one result of an exercise for a user: date, PR flag, reps, weight in both pounds and
 * kilograms, and notes, mapped to JSON keys by Gson. It fulfils Limits by returning the two stored
 * weights. rowId is not exposed and is reachable under two names, getRowId/setRowId and
 * getId/setId; the User and Exercise links are likewise kept outside the JSON.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Calendar;

public class ExerciseResult implements Limits {
    /**
     * Not exposed, so a result read back from JSON keeps 0 here until setRowId or setId assigns
     * one.
     */
    private long rowId;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("exercise_id")
    private long exerciseId;

    @Expose
    @SerializedName("result_date")
    private Calendar resultDate;

    @Expose
    @SerializedName("is_pr")
    private boolean isPr;

    @Expose
    @SerializedName("reps")
    private Integer reps;

    /**
     * Both weights are stored as given; nothing in this class converts one unit into the other, so
     * either can be null while the other is set.
     */
    @Expose
    @SerializedName("weight_lbs")
    private Integer weightLbs;

    @Expose
    @SerializedName("weight_kgs")
    private Integer weightKgs;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Object links held apart from userId and exerciseId; setting one does not update the matching
     * id.
     */
    private User user;

    private Exercise exercise;

    /**
     * Leaves user and exercise null; they are filled only through their setters.
     */
    public ExerciseResult(long rowId, long userId, long exerciseId, Calendar resultDate, boolean isPr, Integer reps, Integer weightLbs, Integer weightKgs, String notes) {
        this.rowId = rowId;
        this.userId = userId;
        this.exerciseId = exerciseId;
        this.resultDate = resultDate;
        this.isPr = isPr;
        this.reps = reps;
        this.weightLbs = weightLbs;
        this.weightKgs = weightKgs;
        this.notes = notes;
    }

    public ExerciseResult() {
    }

    public long getRowId() {
        return rowId;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public boolean isPr() {
        return isPr;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getReps() {
        return reps;
    }

    public Calendar getResultDate() {
        return resultDate;
    }

    public long getUserId() {
        return userId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setPr(boolean pr) {
        isPr = pr;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public void setResultDate(Calendar resultDate) {
        this.resultDate = resultDate;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public Integer getWeightKgs() {
        return weightKgs;
    }

    @Override
    public Integer getWeightLbs() {
        return weightLbs;
    }

    public void setWeightKgs(Integer weight) {
        this.weightKgs = weight;
    }

    public void setWeightLbs(Integer weight) {
        this.weightLbs = weight;
    }

    public long getId() {
        return rowId;
    }

    public void setId(long id) {
        this.rowId = id;
    }
}
