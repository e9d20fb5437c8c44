/*
 * Describes a movement with a name, description and optional quantity unit id, mapped by Gson, and
 * serves as a DbEntity keyed by rowId. The QuantityUnit object and the two lists are kept outside
 * the JSON. duplicate makes a new instance from the four scalar fields, while copy returns this
 * object.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class Movement implements DbEntity<Long, String, Movement> {
    private long rowId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Boxed so it can be null; setQuantityUnit does not change it.
     */
    @Expose
    @SerializedName("quantity_unit_id")
    private Long quantityUnitId;

    private QuantityUnit quantityUnit;

    private List<WodDef> exercises = new ArrayList<>();

    private List<Wod> wods = new ArrayList<>();

    public Movement(long rowId, String name, String description, Long quantityUnitId) {
        this.rowId = rowId;
        this.name = name;
        this.description = description;
        this.quantityUnitId = quantityUnitId;
    }

    public Movement() {
    }

    /**
     * The new instance has no quantityUnit and fresh empty lists.
     */
    public Movement duplicate()
    {
        return new Movement(rowId, name, description, quantityUnitId);
    }

    public long getRowId() {
        return rowId;
    }

    public String getDescription() {
        return description;
    }

    public String getMovementName() {
        return name;
    }

    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    public Long getQuantityUnitId() {
        return quantityUnitId;
    }

    /**
     * A null id counts as 0, so it matches only a movement whose rowId is 0.
     */
    @Override
    public boolean matchesId(Long id) {
        return (id == null ? 0 : id.longValue() )== this.getRowId();
    }

    @Override
    public Long getId() {
        return this.getRowId();
    }

    @Override
    public String getName() {
        return this.getMovementName();
    }

    public void setQuantityUnit(QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    @Override
    public Movement copy() {
        return this;
    }
}
