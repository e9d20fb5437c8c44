package app.db.model

/**
 * A weight in kilograms and in pounds. Both are nullable, so either side may be absent.
 */
interface Limits {
    val weightKgs: Int?
    val weightLbs: Int?
}
