/*
 * Describes a WOD category with name, description and sortOrder exposed to Gson; rowId and the two
 * lists stay out of the JSON.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class WodCategory {
    private long rowId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A plain int, so a category read from JSON without sort_order gets 0.
     */
    @Expose
    @SerializedName("sort_order")
    private int sortOrder;

    private List<WodDef> customWods = new ArrayList<>();

    private List<Wod> wods = new ArrayList<>();

    public WodCategory(long rowId, String name, String description, int sortOrder) {
        this.rowId = rowId;
        this.name = name;
        this.description = description;
        this.sortOrder = sortOrder;
    }

    public WodCategory() {
    }

    /**
     * Builds a new instance from the four scalar fields, with both lists empty.
     */
    public WodCategory duplicate()
    {
        return new WodCategory(rowId, name, description, sortOrder);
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

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Same value as getRowId.
     */
    public long getId() {
        return rowId;
    }
}
