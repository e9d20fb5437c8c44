package app.db.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A WOD definition (wod_def) with its exercises (entries). Ids from 1000000 up are custom
 * definitions made by a user. movement is the measure type, wodCategory the rep scheme and
 * category the definition type.
 */
class WodDef(
    @Expose @SerializedName("id") override var id: Long = 0,
    @Expose @SerializedName("measure_type_id") var movementId: Long = 0,
    @Expose @SerializedName("rep_scheme_id") var wodCategoryId: Long? = null,
    @Expose @SerializedName("rep_scheme_custom") var categoryLabel: String? = null,
    @Expose @SerializedName("timecap_in_secs") var timeCapInSeconds: Int? = null,
    @Expose @SerializedName("name") override var name: String = "",
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("quantity") var quantity: Int? = null,
    @Expose @SerializedName("wod_def_type_id") val categoryId: Long? = null,
) : Entity<Long, String, WodDef> {
    @Expose
    @SerializedName("creating_user_firestore_uid")
    var creatingUserFirestoreUid: String? = null

    @Expose
    @SerializedName("wod_def_exercises")
    var entries: MutableList<HistoryDao> = ArrayList()

    var movement: Movement? = null
    var wodCategory: WodCategory? = null
    var category: Category? = null

    override fun getItem(): WodDef = this

    /**
     * A null id is treated as 0.
     */
    override fun matchesId(objectId: Long?): Boolean = id == (objectId ?: 0)

    /**
     * Copies the fields and shares movement, rep scheme, type and the entries.
     */
    fun duplicate(): WodDef {
        val copy = WodDef(id, movementId, wodCategoryId, categoryLabel, timeCapInSeconds, name, description, quantity, categoryId)
        copy.creatingUserFirestoreUid = creatingUserFirestoreUid
        copy.movement = movement
        copy.wodCategory = wodCategory
        copy.category = category
        copy.entries = ArrayList(entries)
        return copy
    }
}
