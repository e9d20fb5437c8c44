/*
 * Pound and kilogram units with display names, lookup by exact abbreviation that returns null when
 * unknown, and rounded conversions; pounds is the default.
 */
package app.db.model

import kotlin.math.roundToInt

enum class WeightUnit(val displayName: String, val abbreviation: String) {
    LB("Pounds", "lb"),
    KG("Kilograms", "kg"),
    ;

    /**
     * Adds an s except at exactly 1: 1 gives "1 lb", 3 gives "3 kgs".
     */
    fun format2(value: Int): String {
        return String.format(
            "%d %s%s",
            value,
            abbreviation,
            if (value == 1) "" else "s",
        )
    }

    companion object {
        private val abbreviationMap: Map<String, WeightUnit> =
            values().associateBy {
                it.abbreviation
            }

        val default: WeightUnit get() = LB
        val displayNames: Array<String> get() = values().map(WeightUnit::displayName).toTypedArray()
        val abbreviations: Array<String> get() = values().map(WeightUnit::abbreviation).toTypedArray()

        fun fromAbbreviation(value: String): WeightUnit? {
            return abbreviationMap[value]
        }

        /**
         * Rounds to the nearest whole number: 10 kg is 22.0462, so 22 lb; toKilograms turns 10 lb
         * into 4.53592, so 5.
         */
        fun toPounds(i: Int): Int {
            return (i * 2.20462f).roundToInt()
        }

        fun toKilograms(i: Int): Int {
            return (i * 0.453592f).roundToInt()
        }
    }
}
