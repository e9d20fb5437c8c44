package app.db.model

/**
 * An item that lists and filters show by name and pick by id. K is the id type, V the name type
 * and D the item type.
 */
interface Entity<K, V, D> {
    val name: V

    val id: K

    fun getItem(): D

    fun matchesId(objectId: K?): Boolean
}
