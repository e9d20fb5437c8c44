package app.db.model

/**
 * Both bounds are nullable, so either side may be absent.
 */
interface Limits {
    val min: Int?
    val max: Int?
}
