/*
 * Equipment row with its linked exercises; matchesId treats a null id as 0, so a null id matches
 * only row 0.
 */
package app.db.model

data class Equipment(
    val dbRowId: Long,
    override val name: String,
    val description: String,
    val sortOrder: Int,
    val equipmentExercises: List<EquipmentExercise>? = null,
) : Entity<Long, String, Equipment> {
    override val id: Long get() = dbRowId
    override fun getItem(): Equipment = this
    override fun matchesId(objectId: Long?): Boolean = dbRowId == (objectId ?: 0)
}
