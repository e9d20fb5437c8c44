package com.dorrotro.workouttracker.generatewod

/**
 * In this package the name shadows kotlin.ranges.IntRange. The .. below still builds Kotlin's own
 * range.
 */
interface IntRange {
    val minValue: Int
    val maxValue: Int

    // Random value between minValue and maxValue, or null when the bounds are inverted
    fun getRandomValue(): Int? {
        val _min = minValue
        val _max = maxValue

        if (_min == _max) {
            return _min
        } else if (_min > _max) {
            return null
        } else return (_min.._max).random()
    }
}
