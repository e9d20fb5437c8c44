/*
 * Collects a new custom exercise in a modal dialog: a type spinner, a required name and an
 * optional description, which are passed to CustomExerciseListener.onSave once the name is not
 * blank. The constructor injects the DataStore, loads the exercise types and builds the dialog.
 * Views are bound only in showDialog, so showDialog must run before any view is touched. The
 * spinner and the save handler share one Exercise, newExercise. Spinner selection writes its type,
 * and saving fills in name, abbreviation and description before handing that same object on. Every
 * dismissal releases the view bindings.
 */
package com.dorrotro.workouttracker.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import app.db.model.Exercise
import app.db.model.ExerciseType
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import repository.DataStore
import app.util.CollectionUtils
import app.util.MenuIcons
import app.util.StringUtils
import javax.inject.Inject

class CustomExerciseAddDialog(context: Context,
                              val listener: CustomExerciseListener) {

    interface CustomExerciseListener {
        fun onSave(exercise: Exercise)
        fun onCancel()
    }

    @BindView(R.id.exerciseTypeSpinner)
    lateinit var exerciseTypeSpinner: Spinner
    @BindView(R.id.nameTextInputLayout)
    lateinit var nameTextInputLayout: TextInputLayout
    @BindView(R.id.descriptionEditText)
    lateinit var descriptionEditText: EditText


    /**
     * Runs parallel to exerciseNames: a spinner position indexes both lists, so they must keep the
     * same order and length.
     */
    private val exerciseTypes: List<ExerciseType>
    @Inject
    lateinit var workoutService: DataStore

    private val exerciseNames: List<String>

    private val newExercise: Exercise
    private val dialog: MaterialDialog

    private lateinit var unbinder: Unbinder

    init {
        // Injection must come first, because workoutService is lateinit and is read on the next
        // line.
        WorkoutTrackerApplication.getAppComponent().injectCustomExerciseAddDialog(this)
        // listHandles must return at least one type, because first() below throws on an empty
        // list.
        exerciseTypes = workoutService.listHandles()
        exerciseNames = exerciseTypes.map { it.name }

        // The new exercise defaults to the first type, so it has a valid type and id even if the
        // user never touches the spinner.
        newExercise = Exercise()
        newExercise.exerciseType = exerciseTypes.first()
        newExercise.exerciseTypeId = newExercise.exerciseType.rowId
        newExercise.deleted = false

        // autoDismiss(false) keeps the dialog open after a button press, so a failed name check
        // leaves it up. Cancel and a successful save each call dismiss themselves.
        dialog = MaterialDialog.Builder(context)
            .autoDismiss(false)
            .title("Add custom exercise")
            .customView(R.layout.dialog_custom_exercise_entry, false)
            .canceledOnTouchOutside(false)
            .positiveText(R.string.btn_save)
            .negativeText(R.string.btn_cancel)
            .onAny(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    if (which == DialogAction.POSITIVE) {
                        saveExercise(newExercise)
                    } else {
                        dialog.dismiss()
                        listener.onCancel()
                    }
                }
            })
            .dismissListener(object : DialogInterface.OnDismissListener {
                // Runs on every dismissal, so the bindings made in showDialog are released whether
                // the user saved or cancelled.
                override fun onDismiss(di: DialogInterface) {
                    unbinder.unbind()
                }
            })
            .build()
    }

    private fun setUpExerciseTypeSpinner() {
        MenuIcons.setUpSpinner(exerciseTypeSpinner, exerciseNames,
            exerciseTypes, object : CollectionUtils.Predicate<ExerciseType> {
                // Matches the type whose rowId equals the exercise's current type id, which is the
                // first list entry until the user changes it.
                override fun test(exerciseType: ExerciseType?, index: Int): Boolean {
                    return exerciseType != null && exerciseType.rowId == newExercise.exerciseTypeId
                }
            })

        exerciseTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Type and type id are written together so they always agree. A position outside
            // exerciseTypes gives null and leaves the exercise unchanged.
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                val exerciseType : ExerciseType? = CollectionUtils.getOrNull(exerciseTypes, position)
                if (exerciseType != null) {
                    newExercise.exerciseType = exerciseType
                    newExercise.exerciseTypeId = exerciseType.rowId
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    /**
     * A blank name, for example three spaces, sets the field error and returns without dismissing,
     * so the user can correct it. The description may be empty, and a missing text becomes an
     * empty string.
     */
    private fun saveExercise(exercise: Exercise) {
        val name: String = nameTextInputLayout.editText?.text?.toString() ?: ""
        val description: String = descriptionEditText.text?.toString() ?: ""
        var validationPassed = true
        if (StringUtils.isBlank(name)) {
            nameTextInputLayout.setError("Name required")
            validationPassed = false
        }

        if (validationPassed) {
            dialog.dismiss()
            exercise.setName(name)
            // The abbreviation is simply the full name.
            exercise.abbr = name
            nameTextInputLayout.setErrorEnabled(false)
            exercise.description = description
            listener.onSave(exercise)
        }
    }

    fun showDialog() {
        // Binding must come before setUpExerciseTypeSpinner, which reads the bound spinner.
        unbinder = ButterKnife.bind(this, dialog.getCustomView()!!)

        setUpExerciseTypeSpinner()

        dialog.show()
    }
}
