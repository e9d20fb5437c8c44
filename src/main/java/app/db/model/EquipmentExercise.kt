/*
 * Join row linking one equipment id to one exercise id, optionally with both objects loaded.
 */
package app.db.model

data class EquipmentExercise(
    val dbRowId: Long,
    val equipmentId: Long,
    val exerciseId: Long,
    val equipment: Equipment? = null,
    val exercise: Exercise? = null,
)
