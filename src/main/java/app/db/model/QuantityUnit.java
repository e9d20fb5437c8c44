/*
 * Names a unit of quantity keyed by rowId, with only name exposed to Gson; getId and getRowId
 * return the same value.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class QuantityUnit {
    private long rowId;

    @Expose
    @SerializedName("name")
    private String name;

    private List<Movement> movements = new ArrayList<>();

    public QuantityUnit(long rowId, String name) {
        this.rowId = rowId;
        this.name = name;
    }

    public QuantityUnit() {
    }

    /**
     * Copies rowId and name into a new instance whose movements list starts empty.
     */
    public QuantityUnit duplicate()
    {
        return new QuantityUnit(rowId, name);
    }

    public long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return rowId;
    }
}
