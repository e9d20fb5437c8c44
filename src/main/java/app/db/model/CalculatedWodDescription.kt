/*
 * Description text paired with a flag telling whether it was generated rather than stored.
 */
package app.db.model

data class CalculatedWodDescription(
    val value: String,
    val isDerived: Boolean,
)
