/*
 * Holds one result of a WOD: row id, owning wod id, measure id and the PR and Rx flags. The
 * database mapper builds it through the five-argument constructor, or Gson parses it together with
 * its nested measure. The measure object and the owning Wod are attached by setters. WodResult
 * reaches the WOD name and the workout date through getWod.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The recorded result of a WOD (wod_result_measure): its PR and Rx flags and the measure
 * (result_measure) that holds the score.
 */
public class WodResult2 {
    /**
     * The three ids are not exposed to JSON. After parsing they stay 0 until the setters fill
     * them.
     */
    private long id;

    private long wodId;

    private long measureId;

    /**
     * These are primitives, so a flag missing from JSON reads as false.
     */
    @Expose
    @SerializedName("is_pr")
    private boolean pr;

    @Expose
    @SerializedName("is_rx")
    private boolean rx;

    @Expose
    @SerializedName("result_measure")
    private ExerciseTarget measure;

    /**
     * A back-reference to the owning Wod, set with setWod. WodResult's constructor dereferences
     * it, so it must be set before one is built from this object.
     */
    private Wod wod;

    public WodResult2(long id, long wodId, long measureId, boolean pr, boolean rx) {
        this.id = id;
        this.wodId = wodId;
        this.measureId = measureId;
        this.pr = pr;
        this.rx = rx;
    }

    public WodResult2() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWodId() {
        return wodId;
    }

    public void setWodId(long wodId) {
        this.wodId = wodId;
    }

    public long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(long measureId) {
        this.measureId = measureId;
    }

    public boolean isPr() {
        return pr;
    }

    public void setPr(boolean pr) {
        this.pr = pr;
    }

    public boolean isRx() {
        return rx;
    }

    public void setRx(boolean rx) {
        this.rx = rx;
    }

    public ExerciseTarget getMeasure() {
        return measure;
    }

    public void setMeasure(ExerciseTarget measure) {
        this.measure = measure;
    }

    public Wod getWod() {
        return wod;
    }

    public void setWod(Wod wod) {
        this.wod = wod;
    }
}
