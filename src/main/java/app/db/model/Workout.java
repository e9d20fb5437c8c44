/*
 * Records one workout of a user on a date, with name, description and a list of Wods, all exposed
 * to Gson so a Backup nests each workout's wods in its JSON. rowId and the User link are kept
 * outside the JSON. getId/setId read and write the same rowId as getRowId/setRowId.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Workout {

    private long rowId;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("workout_date")
    private Calendar workoutDate;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Object link held apart from userId; setUser does not update userId.
     */
    private User user;

    @Expose
    @SerializedName("wods")
    private List<Wod> wods = new ArrayList<>();

    public Workout(long rowId, long userId, Calendar workoutDate, String name, String description) {
        this.rowId = rowId;
        this.userId = userId;
        this.workoutDate = workoutDate;
        this.name = name;
        this.description = description;
    }

    public Workout() {
    }

    /**
     * The copy shares the same Calendar object, so changing its date fields changes both; its wods
     * list starts empty and user is unset.
     */
    public Workout duplicate()
    {
        return new Workout(rowId, userId, workoutDate, name, description);
    }

    public long getRowId() {
        return rowId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }

    public List<Wod> getWods() {
        return wods;
    }

    public Calendar getWorkoutDate() {
        return workoutDate;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Accepts any list as given; Backup.releaseWodExercises iterates this list without a null
     * check.
     */
    public void setWods(List<Wod> wods) {
        this.wods = wods;
    }

    public void setWorkoutDate(Calendar workoutDate) {
        this.workoutDate = workoutDate;
    }

    public long getId() {
        return rowId;
    }

    public void setId(long id) {
        this.rowId = id;
    }
}
