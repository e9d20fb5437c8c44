/*
 * Represents one exercise as a Gson-mapped row that also serves as a DbEntity keyed by dbRowId and
 * named by name. Both full constructors route through assign, and the shorter one fixes deleted
 * and requiresNoEquipment to false. duplicate builds a separate instance with the same scalar
 * fields, whereas copy, and so DbEntity.getItem, hands back this same object. exerciseTypeId and
 * the exerciseType object are kept in separate fields and set independently.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class Exercise implements DbEntity<Long, String, Exercise> {
    /**
     * Stored under the JSON key "id" and returned by getId; matchesId compares against this value.
     */
    @Expose
    @SerializedName("id")
    private long dbRowId;

    @Expose
    @SerializedName("name")
    private String name;
	
    @Expose
    @SerializedName("abbr")
    private String abbr;
    
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("exercise_type_id")
    private long exerciseTypeId;

    /**
     * Boxed, so it can hold null as well as a number; both constructors pass it through unchanged.
     */
    @Expose
    @SerializedName("default_wod_quantity_value")
    private Integer defaultWodQuantityValue;
	
    @Expose
    @SerializedName("creating_user_firestore_uid")
    private String creatingUserFirestoreUid;

    @Expose
    @SerializedName("is_deleted")
    private Boolean deleted;

    /**
     * Also null after the no-argument constructor; only the two full constructors set it. Unboxing
     * requiresNoEquipment() then throws.
     */
    private Boolean requiresNoEquipment;

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies every scalar field, including deleted and requiresNoEquipment, but leaves exerciseType
     * unset and both lists empty.
     */
    public Exercise duplicate()
    {
        return new Exercise(dbRowId, name, abbr, description, exerciseTypeId, defaultWodQuantityValue, creatingUserFirestoreUid, deleted, requiresNoEquipment);
    }

    /**
     * Set only through setExerciseType; no constructor or duplicate fills it, and setting it
     * leaves exerciseTypeId unchanged.
     */
    @Expose
	@SerializedName("exercise_type")
    private ExerciseType exerciseType;
    
    /**
     * Neither list is exposed to Gson; both start empty and appear only in toString.
     */
    private List<HistoryDao> wodDefExercises = new ArrayList<>();    
    
    private List<Invoice> wodExercises = new ArrayList<>();    

    // New exercises start out neither deleted nor marked as needing no equipment
    public Exercise(long dbRowId, String name, String abbr, String description, long exerciseTypeId, Integer defaultWodQuantityValue, String creatingUserFirestoreUid) {
        this.assign(dbRowId, name, abbr, description, exerciseTypeId, defaultWodQuantityValue, creatingUserFirestoreUid, false, false);
    }
	
    public Exercise(long dbRowId, String name, String abbr, String description, long exerciseTypeId, Integer defaultWodQuantityValue, String creatingUserFirestoreUid, Boolean deleted, Boolean requiresNoEquipment) {
        this.assign(dbRowId, name, abbr, description, exerciseTypeId, defaultWodQuantityValue, creatingUserFirestoreUid, deleted, requiresNoEquipment);
    }

    public Exercise() {
    }

	/**
	 * Shared body of both full constructors, assigning each argument to its field with no checks,
	 * so a null name or null boxed values are stored as given.
	 */
	private void assign(long dbRowId, String name, String abbr, String description, long exerciseTypeId, Integer defaultWodQuantityValue, String creatingUserFirestoreUid, Boolean deleted, Boolean requiresNoEquipment) {
        this.dbRowId = dbRowId;
        this.name = name;
		this.abbr = abbr;
        this.description = description;
        this.exerciseTypeId = exerciseTypeId;
        this.defaultWodQuantityValue = defaultWodQuantityValue;
        this.creatingUserFirestoreUid = creatingUserFirestoreUid;
        this.deleted = deleted;
        this.requiresNoEquipment = requiresNoEquipment;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getCreatingUserFirestoreUid() {
        return creatingUserFirestoreUid;
    }

    public long getDbRowId() {
        return dbRowId;
    }

    public Integer getDefaultWodQuantityValue() {
        return defaultWodQuantityValue;
    }

    public String getDescription() {
        return description;
    }

    public ExerciseType getExerciseType() {
        return exerciseType;
    }

    public long getExerciseTypeId() {
        return exerciseTypeId;
    }

    /**
     * Returns the boxed value as stored, which is null after the no-argument constructor or when
     * the JSON omits is_deleted.
     */
    public Boolean getDeleted() { return this.deleted; }

    public String getExerciseName()
    {
        return name;
    }
	
    public Boolean requiresNoEquipment() {
        return this.requiresNoEquipment;
    }

    /**
     * A null id is treated as 0, so matchesId(null) is true only when dbRowId is 0; with dbRowId
     * 7, matchesId(7L) gives true and matchesId(8L) false.
     */
    @Override
    public boolean matchesId(Long id) {
        return (id == null ? 0 : id.longValue() )== this.getDbRowId();
    }

    /**
     * Leaves out abbr, creatingUserFirestoreUid, deleted and requiresNoEquipment. It nests
     * exerciseType and both lists through their own toString.
     */
    @Override
    public String toString() {
        return "Exercise{" +
                "dbRowId=" + dbRowId +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", exerciseTypeId=" + exerciseTypeId +
                ", defaultWodQuantityValue=" + defaultWodQuantityValue +
                ", exerciseType=" + exerciseType +
                ", wodDefExercises=" + wodDefExercises +
                ", wodExercises=" + wodExercises +
                '}';
    }

    /**
     * Boxes the primitive dbRowId into a Long for the DbEntity contract.
     */
    @Override
    public Long getId() {
        return this.getDbRowId();
    }

    @Override
    public String getName() {
        return this.getExerciseName();
    }

    /**
     * Returns this instance itself, so edits made through the result change the original;
     * duplicate gives a separate object.
     */
    @Override
    public Exercise copy() {
        return this;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setCreatingUserFirestoreUid(String creatingUserFirestoreUid) {
        this.creatingUserFirestoreUid = creatingUserFirestoreUid;
    }

    /**
     * Changes the key that getId and matchesId use.
     */
    public void setDbRowId(long dbRowId) {
        this.dbRowId = dbRowId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExerciseType(ExerciseType exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }
}
