/*
 * Moves one lifting set between an ExerciseResult and its form: validateSet reads the fields into
 * the result and marks bad ones, bindSetForm fills the fields from the result, and describeSet
 * builds a label for it.
 */
package app.calc

import android.widget.CheckBox
import android.widget.EditText
import app.db.model.ExerciseResult
import app.db.model.UserWeight
import app.util.MenuIcons
import app.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * A missing exercise gives a placeholder name, so a 5-rep set of an unnamed lift reads "<unknown
 * lift> 5 RM".
 */
fun describeSet(result: ExerciseResult): String = with(result) {
    return "${exercise?.exerciseName ?: "<unknown lift>"} ${this.reps} RM"
}

/**
 * The parsed values are written onto the result before any check runs, so the result changes even
 * when this returns false.
 */
fun validateSet(
    result: ExerciseResult,
    userInfo: UserWeight,
    repsWrapper: TextInputLayout,
    weightWrapper: TextInputLayout,
    notesEditText: EditText,
    isPr: Boolean
): Boolean = with(result) {
    val reps: Int? = MenuIcons.readInt(repsWrapper)
    val weight: Int? = MenuIcons.readInt(weightWrapper)
    // The typed weight is converted through userInfo into both pounds and kilograms, so both
    // stored fields stay in step.
    val weightLbs: Int? = if (weight == null) null else userInfo.toPounds(weight)
    val weightKgs: Int? = if (weight == null) null else userInfo.toKilograms(weight)
    val notes: String? = notesEditText.text.toString()

    this.reps = reps
    setWeightLbs(weightLbs)
    setWeightKgs(weightKgs)
    this.notes = notes
    this.isPr = isPr

    var valid = true

    // Errors from an earlier check are cleared first, so a field that is now valid shows no stale
    // message.
    repsWrapper.isErrorEnabled = false
    weightWrapper.isErrorEnabled = false

    if (this.reps == null || this.reps!! < 1) {
        repsWrapper.error = "Reps value greater than 0 required"
        valid = false
    }

    // This check uses the raw typed weight, not the converted values, and both checks always run
    // so every bad field is flagged.
    if (weight == null || weight < 1) {
        weightWrapper.error = "Weight value greater than 0 required"
        valid = false
    }

    return valid
}

fun bindSetForm(result: ExerciseResult, userInfo: UserWeight,
                               repsWrapper: TextInputLayout,
                               weightWrapper: TextInputLayout,
                               isPrCheckbox: CheckBox) = with(result) {
    // An abbreviation of "kg" gives the hint "Weight (kgs)".
    weightWrapper.hint = String.format("Weight (%ss)", userInfo.weightUnits.abbreviation)
    ViewUtils.setInputLayoutText(weightWrapper, weightFor(this, userInfo.weightUnits))
    ViewUtils.setInputLayoutText(repsWrapper, reps)
    isPrCheckbox.setChecked(isPr)
}
