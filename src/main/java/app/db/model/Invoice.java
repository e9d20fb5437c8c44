/*
 * Holds one exercise of a WOD inside a workout. It is filled from a row through the eight-argument
 * constructor or by Gson from the exposed fields, and the owning Wod and the Exercise are attached
 * by setters afterwards. getSortOrder and setSortOrder implement Counter, so the entry's position
 * can be read and changed through that interface. copy produces a separately editable object for
 * the field values.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a WOD in a workout (wod_exercise), with its quantity and Rx weights.
 */
public class Invoice implements Counter {
    /**
     * The row id and wod id are not exposed to JSON. After parsing they stay 0 until setId and
     * setWodId supply them.
     */
    private long id;

    private long wodId;

    @Expose
    @SerializedName("exercise_id")
    private long exerciseId;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * The Rx values and quantity are boxed, so an absent value stays null instead of reading as 0.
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

    private Wod wod;

    private Exercise exercise;

    public Invoice(long id, long wodId, long exerciseId, Integer quantity, Integer rxMale, Integer rxFemale, String notes, int sortOrder) {
        this.id = id;
        this.wodId = wodId;
        this.exerciseId = exerciseId;
        this.quantity = quantity;
        this.rxMale = rxMale;
        this.rxFemale = rxFemale;
        this.notes = notes;
        this.sortOrder = sortOrder;
    }

    public Invoice() {
    }

    /**
     * Copies the fields; wod and exercise are shared.
     */
    public Invoice copy() {
        // Boxed Integers and the notes String are immutable, so sharing them is enough. Calling a
        // setter on the copy never changes the original's values.
        Invoice copy = new Invoice(id, wodId, exerciseId, quantity, rxMale, rxFemale, notes, sortOrder);
        copy.wod = wod;
        copy.exercise = exercise;
        return copy;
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

    public long getExerciseId() {
        return exerciseId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getRxMale() {
        return rxMale;
    }

    public void setRxMale(Integer rxMale) {
        this.rxMale = rxMale;
    }

    public Integer getRxFemale() {
        return rxFemale;
    }

    public void setRxFemale(Integer rxFemale) {
        this.rxFemale = rxFemale;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setWod(Wod wod) {
        this.wod = wod;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }
}
