/*
 * Pairs a user with their weight unit and converts weights given in that unit to kilograms or
 * pounds through ExerciseResults.
 */
package app.db.model

import app.calc.ExerciseResults

class UserWeight(val user: User, val weightUnits: WeightUnit) {
    fun toKilograms(weightInUserUnits: Int): Int =
        ExerciseResults.toKilograms(weightInUserUnits, weightUnits)

    fun toPounds(weightInUserUnits: Int): Int =
        ExerciseResults.toPounds(weightInUserUnits, weightUnits)
}
