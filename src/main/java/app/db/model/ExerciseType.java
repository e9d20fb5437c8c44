/*
 * Names a type of exercise and serves as a DbEntity keyed by rowId; only name is exposed to Gson.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ExerciseType implements DbEntity<Long, String, ExerciseType> {
    private long rowId;

    @Expose
    @SerializedName("name")
    private String name;

	private List<Exercise> exercises = new ArrayList<>();


    public ExerciseType(long rowId, String name) {
        this.rowId = rowId;
        this.name = name;
    }

    public ExerciseType() {
    }

    public ExerciseType duplicate()
    {
        return new ExerciseType(rowId, name);
    }

    public long getRowId() {
        return rowId;
    }

    public String getTypeName() {
        return name;
    }

    /**
     * Unboxes id directly, so it needs a non-null argument, unlike Exercise.matchesId, which maps
     * null to 0.
     */
    @Override
    public boolean matchesId(Long id) {
        return this.rowId == id.longValue();
    }

    @Override
    public Long getId() {
        return this.rowId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Returns this same instance; duplicate gives a new one with rowId and name and an empty
     * exercises list.
     */
    @Override
    public ExerciseType copy() {
        return this;
    }

}
