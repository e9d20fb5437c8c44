/*
 * Shows one saved weightlifting result read-only and links to its history and to its edit screen.
 * onCreate reads the result id from the intent and injects the services. Each onStart calls
 * loadData, which looks the result up and then fills the views through bindData. Because loading
 * runs on every start, returning from the edit screen shows the saved changes.
 */
package com.dorrotro.workouttracker.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.PrViewWeightliftingBinding
import app.calc.WorkoutLogUtils
import app.calc.describeSet
import app.calc.weightFor
import app.db.model.ExerciseResult
import app.db.model.UserWeight
import app.db.model.typeName
import app.util.StringUtils
import com.dorrotro.workouttracker.R
import com.dorrotro.workouttracker.WorkoutTrackerApplication
import javax.inject.Inject
import repository.Connection
import repository.DataStore

class PersonalRecordWeightliftingViewActivity : BaseAlertActivity() {

    @Inject internal lateinit var userService: Connection
    @Inject internal lateinit var workoutService: DataStore

    private var optionsMenu: Menu? = null
    /**
     * Stays 0 when the intent carries no id extra, because the current value is passed as the
     * fallback for getLongExtra.
     */
    private var resultMeasureId: Long = 0

    internal lateinit var currentUserInfo: UserWeight
    internal lateinit var userWeightliftingResultMeasure: ExerciseResult
    internal lateinit var binding: PrViewWeightliftingBinding

    /** Load the selected data from the database.  */
    private fun loadData() {
        currentUserInfo = userService.state

        // A missing result closes the activity, and the return exits loadData so bindData never
        // reads the unset lateinit record.
        userWeightliftingResultMeasure = workoutService.findLink(currentUserInfo.user, resultMeasureId) ?: run {
            finish()
            return
        }

        bindData()
    }

    /** Bind the loaded data to the display elements.  */
    private fun bindData() {
        binding.nameText.setText(describeSet(userWeightliftingResultMeasure))

        // Result Date
        binding.resultDateText.setText(WorkoutLogUtils.formatLongDate(userWeightliftingResultMeasure.resultDate))

        // WOD Type. Hide if blank
        if (binding.typeChip != null) {
            // The chip is hidden but keeps its space when the looked-up type has a blank name;
            // otherwise it is shown with that name.
            val wodTypeValue = workoutService.getWodDefTypeById(5L)
            val wodTypeName = typeName(wodTypeValue)
            if (StringUtils.isBlank(wodTypeName)) {
                // INVISIBLE keeps the chip's space.
                binding.typeChip.setVisibility(View.INVISIBLE)
            } else {
                binding.typeChip.setVisibility(View.VISIBLE)
                binding.typeChip.setText(wodTypeName)
            }
        }

        // WoD Result
        val weightValue = weightFor(userWeightliftingResultMeasure,
                currentUserInfo.weightUnits)
        // weightFor is given the user's weight units; a null result shows "--", and any other
        // value is formatted by those units' format2.
        val weightValueText = if (weightValue == null) "--" else currentUserInfo.weightUnits.format2(weightValue)
        binding.weightResultText.setText(weightValueText)

        // Notes
        if (StringUtils.isBlank(userWeightliftingResultMeasure.notes)) {
            binding.resultNotesText.setVisibility(android.view.View.GONE)
            binding.notesExistImage.setVisibility(android.view.View.GONE)
        } else {
            binding.resultNotesText.setText(userWeightliftingResultMeasure.notes)
            binding.resultNotesText.setVisibility(android.view.View.VISIBLE)
            binding.notesExistImage.setVisibility(android.view.View.VISIBLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrViewWeightliftingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Show the Up Indicator
        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24px)

        // Read the UserWeightLiftingResultMeasure id from arguments
        resultMeasureId = intent?.getLongExtra(RESULT_MEASURE_ID_EXTRA, resultMeasureId) ?: resultMeasureId

        // Injection
        WorkoutTrackerApplication.getAppComponent().injectPersonalRecordWeightliftingView(this)

        setTitle(getString(R.string.title_activity_pr_weightlifting_view))

        // Bind on-click handlers
        binding.historyButton
                .setOnClickListener {
                    // The history screen gets null as its first argument and this result's id as
                    // its second.
                    val i = Intent(this, WodResultHistoryActivity::class.java)
                    i.putExtras(WodResultHistoryActivity.buildArguments(null, resultMeasureId))
                    startActivity(i)
                }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.optionsMenu = menu

        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_weightlifting_pr_view, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_edit -> {
                // Fire the intent to edit the WOD result
                run {
                    // The edit screen gets the result id and no exercise id, so it opens in edit
                    // mode on this record.
                    val intent = Intent(this, PersonalRecordAddOrEditWeightliftingActivity::class.java)
                    intent.putExtras(PersonalRecordAddOrEditWeightliftingActivity.buildArguments(resultMeasureId, null))
                    startActivity(intent)
                    return true
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        loadData()
    }

    companion object {

        /**
         * Same key string as the edit activity's RESULT_MEASURE_ID_EXTRA, so both screens read the
         * result id under one name.
         */
        private val RESULT_MEASURE_ID_EXTRA = "userWeightliftingResultMeasureId"

        /**
         * The id is always written, since this screen shows nothing without one.
         */
        fun buildArguments(resultMeasureId: Long): Bundle {
            val args = Bundle()
            args.putLong(RESULT_MEASURE_ID_EXTRA, resultMeasureId)
            return args
        }
    }
}
