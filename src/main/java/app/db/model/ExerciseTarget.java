/*
 * Holds the target for an exercise: time in seconds, rounds, reps, weights in pounds and
 * kilograms, and notes, each exposed to Gson. The numeric fields are boxed Integers, so any of
 * them can be null. It fulfils Limits through its two weight getters, and getId/setId read and
 * write the same rowId as getRowId/setRowId.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ExerciseTarget implements Limits {
    /**
     * Not exposed, so it is 0 after reading from JSON until setRowId or setId assigns it.
     */
    private long rowId;

    /**
     * Counted in whole seconds, so 90 stands for one and a half minutes.
     */
    @Expose
    @SerializedName("time_in_secs")
    private Integer timeInSecs;

    @Expose
    @SerializedName("rounds")
    private Integer rounds;

    @Expose
    @SerializedName("reps")
    private Integer reps;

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
     * Starts empty, is not exposed to Gson and is not touched by either constructor.
     */
    private List<WodResult2> results = new ArrayList<>();

    /**
     * Stores every argument as given, including nulls; results keeps its empty initial list.
     */
    public ExerciseTarget(long rowId, Integer timeInSecs, Integer rounds, Integer reps, Integer weightLbs, Integer weightKgs, String notes) {
        this.rowId = rowId;
        this.timeInSecs = timeInSecs;
        this.rounds = rounds;
        this.reps = reps;
        this.weightLbs = weightLbs;
        this.weightKgs = weightKgs;
        this.notes = notes;
    }

    public ExerciseTarget() {
    }

    @Override
    public Integer getWeightKgs() {
        return this.weightKgs;
    }

    @Override
    public Integer getWeightLbs() {
        return this.weightLbs;
    }

    public long getRowId() {
        return rowId;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getReps() {
        return reps;
    }

    public Integer getRounds() {
        return rounds;
    }

    public Integer getTimeInSecs() {
        return timeInSecs;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public void setRounds(Integer rounds) {
        this.rounds = rounds;
    }

    public void setTimeInSecs(Integer timeInSecs) {
        this.timeInSecs = timeInSecs;
    }

    public void setWeightKgs(Integer weightKgs) {
        this.weightKgs = weightKgs;
    }

    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }

    public long getId() {
        return rowId;
    }

    public void setId(long id) {
        this.rowId = id;
    }
}
