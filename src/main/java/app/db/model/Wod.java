/*
 * Holds one WOD logged in a workout. It is filled through the eleven-argument constructor or by
 * Gson, which also reads its exercise entries and results as nested lists. The Workout, WodDef,
 * Movement and WodCategory references are not in JSON and are attached with setters after loading.
 * duplicate and copyFrom share one field copy: duplicate makes a new object that keeps ids and
 * references, while copyFrom with withIds off moves content into an existing Wod and keeps that
 * Wod's own id and workout.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One WOD of a workout (wod). It carries its own copy of the definition's fields, so it can exist
 * without a definition. movement is the measure type and wodCategory the rep scheme.
 */
public class Wod implements Counter {
    /**
     * Neither id is exposed to JSON. A parsed Wod keeps 0 for both until setId and setWorkoutId
     * run.
     */
    private long id;

    private long workoutId;

    /**
     * Boxed, so a WOD with no definition holds null here. movementId is a primitive and reads 0
     * when never set.
     */
    @Expose
    @SerializedName("wod_def_id")
    private Long wodDefId;

    @Expose
    @SerializedName("measure_type_id")
    private long movementId;

    /**
     * Both the scheme id and the free-text label taken from rep_scheme_custom are nullable, so a
     * WOD may carry either one, both or neither.
     */
    @Expose
    @SerializedName("rep_scheme_id")
    private Long wodCategoryId;

    @Expose
    @SerializedName("rep_scheme_custom")
    private String categoryLabel;

    /**
     * Seconds, as the JSON key timecap_in_secs gives, with null when no cap is stored.
     */
    @Expose
    @SerializedName("timecap_in_secs")
    private Integer timeCap;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("sort_order")
    private int sortOrder;

    private Workout workout;

    private WodDef wodDef;

    private Movement movement;

    private WodCategory wodCategory;

    /**
     * The lists start empty, so a Wod from either constructor returns a list rather than null
     * until setExercises or setResults replaces it. Gson overwrites a list when its key is
     * present.
     */
    @Expose
    @SerializedName("wod_exercises")
    private List<Invoice> exercises = new ArrayList<>();

    @Expose
    @SerializedName("results")
    private List<WodResult2> results = new ArrayList<>();

    public Wod(long id, long workoutId, Long wodDefId, long movementId, Long wodCategoryId, String categoryLabel, Integer timeCap, String name, String description, Integer quantity, int sortOrder) {
        this.id = id;
        this.workoutId = workoutId;
        this.wodDefId = wodDefId;
        this.movementId = movementId;
        this.wodCategoryId = wodCategoryId;
        this.categoryLabel = categoryLabel;
        this.timeCap = timeCap;
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.sortOrder = sortOrder;
    }

    public Wod() {
    }

    /**
     * Copies the fields and shares workout, definition, movement and rep scheme; the exercise and
     * result lists start empty.
     */
    public Wod duplicate() {
        Wod copy = new Wod();
        // copyFrom runs first with ids, then the four references are shared. The new object's own
        // list initialisers are what leave exercises and results empty.
        copy.copyFrom(this, true);
        copy.workout = workout;
        copy.wodDef = wodDef;
        copy.movement = movement;
        copy.wodCategory = wodCategory;
        return copy;
    }

    /**
     * Copies the fields of source; its id and workout id only when withIds is set.
     */
    public void copyFrom(Wod source, boolean withIds) {
        // Example: copyFrom(other, false) on a Wod with id 7 in workout 3 takes other's definition
        // id, scheme, time cap, name and the rest, but stays id 7 in workout 3. Saving it
        // therefore updates the same row.
        if (withIds) {
            id = source.id;
            workoutId = source.workoutId;
        }
        // Only ids and values are copied. The wodDef, movement and wodCategory references and both
        // lists are left as they were, so after a copy those references may no longer match the
        // copied ids.
        wodDefId = source.wodDefId;
        movementId = source.movementId;
        wodCategoryId = source.wodCategoryId;
        categoryLabel = source.categoryLabel;
        timeCap = source.timeCap;
        name = source.name;
        description = source.description;
        quantity = source.quantity;
        sortOrder = source.sortOrder;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public Long getWodDefId() {
        return wodDefId;
    }

    public void setWodDefId(Long wodDefId) {
        this.wodDefId = wodDefId;
    }

    public long getMovementId() {
        return movementId;
    }

    public void setMovementId(long movementId) {
        this.movementId = movementId;
    }

    public Long getWodCategoryId() {
        return wodCategoryId;
    }

    public void setWodCategoryId(Long wodCategoryId) {
        this.wodCategoryId = wodCategoryId;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public Integer getTimeCap() {
        return timeCap;
    }

    public void setTimeCap(Integer timeCap) {
        this.timeCap = timeCap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public WodDef getWodDef() {
        return wodDef;
    }

    public void setWodDef(WodDef wodDef) {
        this.wodDef = wodDef;
    }

    public Movement getMovement() {
        return movement;
    }

    public void setMovement(Movement movement) {
        this.movement = movement;
    }

    public WodCategory getWodCategory() {
        return wodCategory;
    }

    public void setWodCategory(WodCategory wodCategory) {
        this.wodCategory = wodCategory;
    }

    public List<Invoice> getExercises() {
        return exercises;
    }

    public void setExercises(List<Invoice> exercises) {
        this.exercises = exercises;
    }

    public List<WodResult2> getResults() {
        return results;
    }

    public void setResults(List<WodResult2> results) {
        this.results = results;
    }
}
