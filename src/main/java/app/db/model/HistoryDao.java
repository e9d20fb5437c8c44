/*
 * Carries one exercise row of a WOD definition. It is loaded either through the eight-argument
 * constructor or by Gson, which fills only the exposed exercise id, Rx values, notes, sort order
 * and quantity. The row id and definition id come from the constructor or the setters. The linked
 * WodDef and Exercise are attached afterwards with setWodDef and setExercise.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a WOD definition (wod_def_exercise), with its Rx weights and quantity.
 */
public class HistoryDao {
    /**
     * The row id and definition id are not exposed to JSON. When Gson honours Expose they stay 0
     * after parsing until setId and setWodDefId fill them.
     */
    private long id;

    private long wodDefId;

    @Expose
    @SerializedName("exercise_id")
    private long exerciseId;

    /**
     * The Rx values and quantity are boxed, so an absent value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("rx_male")
    private Integer rxMale;

    @Expose
    @SerializedName("rx_female")
    private Integer rxFemale;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("sort_order")
    private int sortOrder;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    private WodDef wodDef;

    private Exercise exercise;

    /**
     * Argument order differs from Invoice: quantity is last here, after sort order, while Invoice
     * takes it right after the exercise id.
     */
    public HistoryDao(long id, long wodDefId, long exerciseId, Integer rxMale, Integer rxFemale, String notes, int sortOrder, Integer quantity) {
        this.id = id;
        this.wodDefId = wodDefId;
        this.exerciseId = exerciseId;
        this.rxMale = rxMale;
        this.rxFemale = rxFemale;
        this.notes = notes;
        this.sortOrder = sortOrder;
        this.quantity = quantity;
    }

    public HistoryDao() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWodDefId() {
        return wodDefId;
    }

    public void setWodDefId(long wodDefId) {
        this.wodDefId = wodDefId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public Integer getRxMale() {
        return rxMale;
    }

    public Integer getRxFemale() {
        return rxFemale;
    }

    public String getNotes() {
        return notes;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setWodDef(WodDef wodDef) {
        this.wodDef = wodDef;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }
}
