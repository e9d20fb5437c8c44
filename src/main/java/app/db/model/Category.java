/*
 * Holds one definition type, either parsed by Gson from its name, description and sort order or
 * built from all four values. Only duplicate creates instances from an existing one. With no
 * setters, a copy and its original can only differ through the constructor.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A WOD definition type (wod_def_type): Girl, Hero, Open, ... The custom section has id -1.
 */
public class Category {
    /**
     * Not marked Expose, so when Gson honours Expose an instance parsed from JSON keeps id 0 until
     * it is built through the four-argument constructor.
     */
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("sort_order")
    private int sortOrder;

    public Category(long id, String name, String description, int sortOrder) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.sortOrder = sortOrder;
    }

    public Category() {
    }

    public Category duplicate() {
        return new Category(id, name, description, sortOrder);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
