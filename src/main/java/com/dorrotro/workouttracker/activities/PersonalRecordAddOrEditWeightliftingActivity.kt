/*
 * Lets the user add a new weightlifting personal record or edit an existing one, then save or
 * delete it. onCreate reads the ids from the intent extras and injects the services. Every onStart
 * then loads the record through loadData and fills the form through populateForm, so the lateinit
 * record fields are set only from onStart on. The form, the date picker listener and the save path
 * all work on one ExerciseResult held in userWeightliftingResultMeasure: the listener changes its
 * date, validateSet checks the form against it, and saveResultMeasure stores it. Save and delete
 * both show a toast and then close the activity.
 */
package com.dorrotro.workouttracker.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.binding.ActivityPrAddWeightliftingBinding
import app.calc.WorkoutLogUtils
import app.calc.bindSetForm
import app.calc.validateSet
import app.dialogs.SplashAnimationDialog
import app.db.model.Exercise
import app.db.model.ExerciseResult
import app.db.model.UserWeight
import app.util.DateUtil
import app.util.MenuIcons
import app.util.getLongOrNull
import com.afollestad.materialdialogs.MaterialDialog
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import repository.AnalyticsService
import repository.Connection
import repository.DataStore

class PersonalRecordAddOrEditWeightliftingActivity : BaseAlertActivity() {

    @Inject
    lateinit var userService: Connection
    @Inject
    lateinit var workoutService: DataStore
    @Inject
    lateinit var recordService: AnalyticsService

    /**
     * Set from the intent extras in onCreate; null when the matching extra is absent.
     */
    private var exerciseId: Long? = null
    private var resultMeasureId: Long? = null
    /**
     * True for a new record, or for an existing one that was not a PR when loaded, so the trophy
     * marks only a change into PR status.
     */
    private var showAd: Boolean = false

    /**
     * True exactly when a result id was passed in; it picks the title and whether the delete item
     * is shown.
     */
    private var isEditMode: Boolean = false

    internal lateinit var exercise: Exercise
    internal lateinit var currentUserInfo: UserWeight
    internal lateinit var userWeightliftingResultMeasure: ExerciseResult
    internal lateinit var binding: ActivityPrAddWeightliftingBinding

    /**
     * Public entry point for DateSetListener, which cannot call the private setDateText.
     */
    fun refreshDateText() {
        setDateText()
    }

    /**
     * Runs on every onStart, so the record object is replaced each time the activity starts again.
     * An id for an existing result takes precedence over an exercise id, and with neither id the
     * activity fails with a RuntimeException. Example: extras holding result id 7 and exercise id
     * 3 load result 7 and ignore exercise 3.
     */
    private fun loadData() {
        currentUserInfo = userService.state

        // Load the existing result measure when an id was given, otherwise create a new one for the exercise
        if (resultMeasureId != null) {
            userWeightliftingResultMeasure = workoutService.findLink(currentUserInfo.user, resultMeasureId!!)
            exercise = userWeightliftingResultMeasure.exercise
            showAd = !userWeightliftingResultMeasure.isPr
        } else if (exerciseId != null) {
            exercise = workoutService.getGroupById(exerciseId!!)
            userWeightliftingResultMeasure = createNewResultMeasure(currentUserInfo, exercise)
            showAd = true
        } else {
            throw RuntimeException("Cannot resolve valid UserWeightLiftingResultMeasure")
        }
    }

    /**
     * Builds an unsaved record for the current user with both the object links and the raw ids
     * filled in, the date set through DateUtil.atTime(..., 12, 0) on today's Calendar, one rep and
     * the PR flag on.
     */
    private fun createNewResultMeasure(userInfo: UserWeight, exercise: Exercise): ExerciseResult {
        val newResultMeasure = ExerciseResult()
        newResultMeasure.exercise = exercise
        newResultMeasure.exerciseId = exercise.dbRowId
        newResultMeasure.setUser(userInfo.user)
        newResultMeasure.userId = userInfo.user.id
        newResultMeasure.resultDate = DateUtil.atTime(Calendar.getInstance(), 12, 0)
        newResultMeasure.isPr = true
        newResultMeasure.reps = 1
        return newResultMeasure
    }

    /**
     * Hides the keyboard before saving. When showAd and isPr both hold, the toast and finish wait
     * for the trophy animation's onFinished callback; otherwise they run at once.
     */
    private fun saveResultMeasure() {
        MenuIcons.hideKeyboard(window)

        workoutService.saveExerciseResult(userWeightliftingResultMeasure)

        // Show a splash animation when the result has just become a PR
        if (showAd && userWeightliftingResultMeasure.isPr) {
            val splashDialog = SplashAnimationDialog.createTrophy(this)
            splashDialog.setListener(object : SplashAnimationDialog.SplashListener {
                override fun onFinished() {
                    Toast.makeText(this@PersonalRecordAddOrEditWeightliftingActivity, R.string.toast_results_recorded,
                            Toast.LENGTH_LONG).show()
                    finish()
                }
            })
            splashDialog.show()
        } else {
            Toast.makeText(this, R.string.toast_results_recorded, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Nothing is deleted until the user taps the positive button; the negative button only closes
     * the dialog.
     */
    private fun confirmDelete() {
        MaterialDialog.Builder(this)
                .content(getString(R.string.message_confirm_delete_pr))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    workoutService.deleteExerciseResult(userWeightliftingResultMeasure)
                    Toast.makeText(this@PersonalRecordAddOrEditWeightliftingActivity, R.string.toast_pr_deleted,
                            Toast.LENGTH_LONG).show()
                    finish()
                }
                .show()
    }

    /** Show the result date in the date field. */
    private fun setDateText() {
        binding.resultDateEditText.setText(WorkoutLogUtils.formatLongDate(userWeightliftingResultMeasure.resultDate))
    }

    /**
     * Passes the record and user info to bindSetForm to fill the reps, weight and PR fields, so
     * loadData must have run first.
     */
    private fun populateForm() {
        setTitle(getString(if (isEditMode) R.string.title_activity_pr_edit else R.string.title_activity_pr_add))
        // Exercise
        binding.exerciseNameTextView.setText(exercise.exerciseName)
        // Measurements
        val measure = userWeightliftingResultMeasure
        val info = currentUserInfo
        val repsWrapper = binding.repsWrapper
        val weightWrapper = binding.weightWrapper
        val isPrCheckbox = binding.isPrCheckbox
        bindSetForm(measure, info, repsWrapper, weightWrapper, isPrCheckbox)
        // Date
        setDateText()
    }

    /**
     * Stops without saving when validateSet returns false, leaving in place any field errors it
     * set. On success, the error states of both wrappers are cleared before saving.
     */
    private fun validateAndSave() {
        // Validate the set measurements
        val measure = userWeightliftingResultMeasure
        val info = currentUserInfo
        val repsWrapper = binding.repsWrapper
        val weightWrapper = binding.weightWrapper
        val result = validateSet(measure, info, repsWrapper, weightWrapper, binding.notesEditText, binding.isPrCheckbox.isChecked)
        if (!result) {
            return
        }
        // Clear errors out.
        binding.repsWrapper.isErrorEnabled = false
        binding.weightWrapper.isErrorEnabled = false

        saveResultMeasure()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before anything reads its fields, including the click
        // listener set below.
        binding = ActivityPrAddWeightliftingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show the Up Indicator
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)
        // This title is set before the ids are read; populateForm sets the final add or edit title
        // on onStart.
        setTitle(getString(R.string.title_activity_pr_add))

        // Read the ids from the intent extras
        resultMeasureId = intent?.extras?.getLongOrNull(RESULT_MEASURE_ID_EXTRA)
        exerciseId = intent?.extras?.getLongOrNull(EXERCISE_ID_EXTRA)
        isEditMode = resultMeasureId != null

        // Injection
        WorkoutTrackerApplication.getAppComponent().injectPersonalRecordWeightliftingEdit(this)

        // Bind on-click handlers
        binding.resultDateEditText.setOnClickListener {
            // The picker opens on the record's current year, month and day, taken straight from
            // the Calendar fields, so the month is zero-based as Calendar keeps it.
            CalendarDatePickerDialogFragment()
                    .setOnDateSetListener(DateSetListener(this@PersonalRecordAddOrEditWeightliftingActivity))
                    .setFirstDayOfWeek(1)
                    .setPreselectedDate(userWeightliftingResultMeasure.resultDate[Calendar.YEAR], userWeightliftingResultMeasure.resultDate[Calendar.MONTH], userWeightliftingResultMeasure.resultDate[Calendar.DAY_OF_MONTH])
                    .setDoneText("SUBMIT")
                    .setCancelText("CANCEL")
                    .show(supportFragmentManager, "pr_wl_date_dialog")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_weightlifting_pr_add, menu)

        // Delete is hidden for a new record, which has nothing stored to delete yet.
        if (!isEditMode) {
            menu.findItem(R.id.action_delete)?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Save and delete do not return early; they fall through to the super call for the
            // return value.
            R.id.action_save -> {
                validateAndSave()
            }

            R.id.action_delete -> {
                confirmDelete()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        loadData()
        populateForm()
    }

    /**
     * Picker callback that writes the chosen day into the activity's shared record and refreshes
     * the date field.
     */
    class DateSetListener(private val activity: PersonalRecordAddOrEditWeightliftingActivity) : CalendarDatePickerDialogFragment.OnDateSetListener {
        override fun onDateSet(dialog: CalendarDatePickerDialogFragment, year: Int, month: Int, day: Int) {
            // A clone is edited, so the record's date object stays untouched until the new value
            // is assigned.
            val dateValue = activity.userWeightliftingResultMeasure.resultDate.clone() as Calendar
            // The year, month and day are set while the clone is in the default time zone, and the
            // zone is switched to GMT only afterwards.
            dateValue.setTimeZone(TimeZone.getDefault())
            dateValue[Calendar.YEAR] = year
            dateValue[Calendar.MONTH] = month
            dateValue[Calendar.DAY_OF_MONTH] = day
            dateValue.setTimeZone(TimeZone.getTimeZone("GMT"))

            activity.userWeightliftingResultMeasure.resultDate = dateValue
            activity.refreshDateText()
        }
    }

    companion object {

        val EXERCISE_ID_EXTRA = "exerciseId"
        val RESULT_MEASURE_ID_EXTRA = "userWeightliftingResultMeasureId"

        /**
         * Only non-null ids are stored, so getLongOrNull in onCreate reads an absent key as null,
         * and the mode follows from which ids were given.
         */
        fun buildArguments(resultMeasureId: Long?, exerciseId: Long?): Bundle {
            val args = Bundle()
            if (exerciseId != null) {
                args.putLong(EXERCISE_ID_EXTRA, exerciseId)
            }
            if (resultMeasureId != null) {
                args.putLong(RESULT_MEASURE_ID_EXTRA, resultMeasureId)
            }
            return args
        }
    }
}
