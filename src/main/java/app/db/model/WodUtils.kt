/*
 * Extension helpers that turn wods, workouts, wod definitions and movements into display text and
 * yes/no checks. Titles fall back from a stored name to a stored description to text built from
 * the header and the exercise list, and summaries are ellipsized at 30. Movement checks compare
 * rowId with fixed numbers. Formatting exercises sorts the wod's list in place, so building a
 * title reorders it.
 */
package app.db.model

import androidx.core.util.component1
import androidx.core.util.component2
import app.calc.ExerciseSetFormatter
import app.calc.ValueFormatter
import app.calc.WorkoutHelper
import app.util.StringUtils

/**
 * Prefixes the formatted quantity only when one is set; otherwise only the exercise description is
 * returned.
 */
fun Wod.formatWodHeader(): String {
    val targetReps = quantity
    return if (targetReps != null) {
        "${ValueFormatter.formatValue(movement.quantityUnit, targetReps)} ${WorkoutHelper.describeExercise(this)}"
    } else {
        "${WorkoutHelper.describeExercise(this)}"
    }
}

fun Wod.toDescription(): CalculatedWodDescription {
    // A generated description is used only when the stored one is null or blank and exercises
    // exist; a blank description with no exercises comes back unchanged, marked not derived.
    return if (description.isNullOrBlank() && exercises.isNotEmpty()) {
        CalculatedWodDescription(buildDescription(), true)
    } else {
        CalculatedWodDescription(description, false)
    }
}

fun Wod.formatExercises(alwaysUseRep: Boolean): String {
    if (exercises.size > 1) {
        // Sorts exercises in place, so callers also see the list reordered by sortOrder.
        exercises.sortWith { o1, o2 -> compareValues(o1.sortOrder, o2.sortOrder) }
    }
    return if (exercises.isNotEmpty()) {
        exercises.map { exerciseResult: Invoice ->
            ExerciseSetFormatter.describeSet(
                exerciseResult,
                alwaysUseRep,
            )
        }.joinToString(", ")
    } else {
        "<no exercises yet>"
    }
}

fun Wod.buildDescription(): String {
    // The helper's two parts are joined with a blank line between them.
    val (first, exercisesDesc) = WorkoutHelper.buildNameAndDetails(this, false, "\n")
    return "$first\n\n$exercisesDesc"
}

fun Workout.containsWodDef(wodDef: WodDef): Boolean {
    return wods.firstOrNull { it?.wodDef?.id == wodDef.id } != null
}

// Wods without a definition count as the custom type (-1)
fun Workout.hasWodOfType(wodDefType: Category): Boolean {
    // A wod whose definition has a null categoryId also becomes -1 and so matches the custom type.
    return wods
        .filter {
            (it?.wodDef != null && (it.wodDef?.categoryId ?: -1) == wodDefType.id) ||
                (it?.wodDef == null && wodDefType.id == -1L)
        }.isNotEmpty()
}

fun Movement.isTypeThree(): Boolean {
    return rowId == 3L
}

fun Wod.hasAnyDetail(): Boolean {
    // A null timeCap counts as 0; any set quantity, even 0, counts as rounds; a definition id
    // counts only above 0 and when the definition has a category.
    val hasDuration = (timeCap ?: 0) > 0
    val hasRounds = quantity != null
    val hasWodDefId = hasWodDefWithType() && (this.wodDefId ?: 0L) > 0L
    return hasDuration || hasRounds || hasWodDefId
}

fun Category.isCustomType(): Boolean = id == -1L

fun WodDef.hasWodDefType(): Boolean = category != null

fun Movement.isTypeFour(): Boolean {
    return rowId == 4L
}

fun Movement.isTypeFive(): Boolean {
    return rowId == 5L
}

fun Wod.hasWodDefWithType(): Boolean = wodDef?.hasWodDefType() ?: false

fun Movement.isTypeEight(): Boolean {
    return rowId == 8L
}

fun Movement.isTypeTwo(): Boolean {
    return rowId == 2L
}

fun Movement.isTypeThreeFourOrFive(): Boolean
{
    return isTypeThree() || isTypeFour() || isTypeFive()
}

fun Wod.buildTitle(shouldAbbreviate: Boolean): String {
    var title = name
    val typeName = description
    // Both parts are built even when name is set, so the exercises get sorted either way.
    val headerDetail: String = formatWodHeader()
    val detailString: String = formatExercises(false)
    // Example: blank name with description "AMRAP" gives "AMRAP"; both blank gives the header, a
    // space, then the exercises.
    if (title.isBlank()) {
        title = if (typeName.isNotBlank()) {
            typeName
        } else {
            "$headerDetail $detailString"
        }
    }
    if (shouldAbbreviate) {
        title = StringUtils.ellipsize(title, 30)
    }
    return title
}

fun Workout.buildWodsSummary(): String {
    var title = name
    if (title.isNotBlank()) {
        title = name
    } else {
        title = wods.mapNotNull { wod -> wod.buildTitle(false) }.joinToString(", ")
    }
    title = StringUtils.ellipsize(title, 30)
    return title
}

fun WodDef.getDisplayName(): String {
    val name: String? = this.name
    return if (name.isNullOrBlank()) {
        buildExerciseSummary()
    } else {
        this.name
    }
}

fun typeName(category: Category?): String {
    return category?.name ?: "Custom"
}

/**
 * Uses description, else the exercises' abbreviations joined by commas, then ellipsizes the result
 * to 30.
 */
fun WodDef.buildExerciseSummary(): String {
    var name: String? = this.description
    var displaySummary: String = entries.joinToString(", ") { wodMovement -> wodMovement.exercise.abbr }
    if (name.isNullOrBlank()) {
        name = displaySummary
    }
    name = StringUtils.ellipsize(name, 30)
    return name
}

/**
 * Scored means rowId is 2, 3, 4, 5 or 8; round-based is the subset 2 and 8.
 */
fun Movement.isScoredType(): Boolean =
    isTypeThree() || isTypeFour() || isTypeFive() || isTypeTwo() || isTypeEight()

fun Movement.isRoundBased(): Boolean =
    isTypeTwo() || isTypeEight()

/**
 * A wod holds something to keep once it has a name or an exercise.
 */
fun Wod.isValid(): Boolean = !name.isNullOrBlank() || exercises.isNotEmpty()
