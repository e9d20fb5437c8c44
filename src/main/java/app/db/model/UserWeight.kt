package app.db.model

import app.calc.ExerciseResults

class UserWeight(val user: UserEntity, val weightUnits: WeightUnit) {
    /**
     * Input is in the user's weightUnits, not always pounds.
     */
    fun toKilograms(weightInUserUnits: Int): Int =
        ExerciseResults.weightInKgs(weightInUserUnits, weightUnits).toInt()

    fun toPounds(weightInUserUnits: Int): Int =
        ExerciseResults.weightInPounds(weightInUserUnits, weightUnits).toInt()
}
