/*
 * Records one result for a single WOD definition, whose id comes from the "wodDefId" intent extra.
 * On create, loadData builds a new workout for the current user, adds the exercise and creates a
 * result record with PR already set. populateForm and updateDateTimeFields then fill the screen
 * from those objects. The date and time pickers rewrite the workout date in place. Save goes
 * through submitResult, which validates the form, then saveAndFinish, which merges the workout
 * with the record and closes, playing a trophy animation first when the record is a PR.
 */
package com.dorrotro.workouttracker.activities;

import app.util.MenuIcons;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import app.calc.ExerciseMapper;
import app.calc.SetFormHelper;
import app.calc.WorkoutHelper;
import app.calc.WorkoutLogUtils;

import app.db.model.UserWeight;
import app.db.model.Wod;
import app.db.model.WodDef;
import app.db.model.WodResult2;
import app.db.model.Workout;

import app.dialogs.SplashAnimationDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.dialogs.TimeDurationPickerDialog;

import java.util.Calendar;
import java.util.TimeZone;

import app.time.DurationFormat;

import repository.Connection;
import repository.DataStore;

/**
 * Records a result for the WOD definition passed under "wodDefId". The result starts marked as a
 * PR and is merged into a new workout of the connection's user.
 */
public class PersonalRecordAddActivity extends AppCompatActivity implements
CalendarDatePickerDialogFragment.OnDateSetListener,
RadialTimePickerDialogFragment.OnTimeSetListener {

    @BindView(R.id.edt_workout_date) EditText workoutDateEditText;
    @BindView(R.id.edt_workout_time) EditText workoutTimeEditText;
    @BindView(R.id.tv_wod_name) TextView wodName;
    @BindView(R.id.tv_wod_measure) TextView wodMeasure;
    @BindView(R.id.tv_wod_desc) TextView wodDesc;

    /**
     * Holds the first-set text of a WOD that is not open-ended and is hidden for open-ended ones.
     */
    @BindView(R.id.chp_edit_disabled_affordance) Chip editDisabledAffordanceChipView; // shown when the WOD is not open-ended

    @BindView(R.id.tv_time_container) ViewGroup timeContainer;
    @BindView(R.id.tv_time) TextView timeTextView;
    @BindView(R.id.edt_rounds_wrapper) TextInputLayout roundsWrapper;
    @BindView(R.id.edt_reps_wrapper) TextInputLayout repsWrapper;
    @BindView(R.id.edt_weight_wrapper) TextInputLayout weightWrapper;
    @BindView(R.id.edt_notes) EditText notesEditText;

    @BindView(R.id.checkbox_is_rx) CheckBox isRxCheckbox;
    @BindView(R.id.checkbox_is_pr) CheckBox isPrCheckbox;

    DataStore repository;
    Connection recordFactory;

    /**
     * Created in loadData and saved by saveAndFinish; form values are copied into it by
     * submitResult.
     */
    WodResult2 personalResult;
    // data
    private long wodDefId;
    private WodDef wodDef;
    private Wod wod;
    private UserWeight session;

    /**
     * Duration in whole seconds, or null when none is set; the picker stores 0 ms as null.
     */
    private Integer durationSeconds = null;
    private boolean hasUnsavedChanges = false;
    private Workout workout;

    /**
     * The WOD name line is hidden when the name is blank. The measure and description lines come
     * from buildNameAndDetails, which gets a newline as its separator.
     */
    private void bindWod(final Wod wod) {
        Pair<String, String> nameAndDetails = WorkoutHelper.buildNameAndDetails(wod,
            false,
            "\n"); // separator

        if(StringUtils.isBlank(wod.getName())) {
            wodName.setVisibility(View.GONE);
        }
        else {
            wodName.setVisibility(View.VISIBLE);
            wodName.setText(wod.getName());
        }
        wodMeasure.setText(nameAndDetails.first);
        wodDesc.setText(nameAndDetails.second);

        if(WorkoutHelper.isOpenEnded(wod)) {
            // this WOD is open-ended
            editDisabledAffordanceChipView.setVisibility(View.GONE);
        }
        else {
            String msg = WorkoutHelper.formatFirstSetText(wod);
            editDisabledAffordanceChipView.setText(msg);
            editDisabledAffordanceChipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The key matches the one onCreate reads; a caller that leaves it out gets -1 as the id.
     */
    public static Bundle createArguments(long wodDefId) {
        Bundle args = new Bundle();
        args.putLong("wodDefId", wodDefId);
        return args;
    }

    /**
     * Only reads fields and the repository, so it must run before any method that binds views from
     * wod, personalResult or workout.
     */
    private void loadData() {
        // load the session, the WOD and the workout it is recorded in
        session = recordFactory.getState();
        wodDef = repository.getItemById(wodDefId);
        wod = ExerciseMapper.toModel(wodDef);

        workout = repository.createWorkout(recordFactory.getUserId());
        WorkoutLogUtils.addExerciseToWorkout(workout, wod);
        personalResult = repository.createRecord(wod);
        personalResult.setPr(true); // set to PR
    }

    /**
     * The keyboard is hidden before a dialog or the close runs. The branch reads the record's PR
     * flag after the merge, so an unchecked PR box can skip the splash.
     */
    private void saveAndFinish() {
        MenuIcons.hideKeyboard(getWindow());

        repository.mergeWithRecord(workout, personalResult);

        if(personalResult.isPr()) {
            // play the splash animation before finishing
            SplashAnimationDialog splash = SplashAnimationDialog.SplashDialogFactory.createTrophy(this);

            // Toast and finish wait for the animation's onFinished callback, so the screen stays
            // open while the trophy plays.
            splash.setListener(new SplashAnimationDialog.SplashListener() {

                @Override
                public void onFinished() {
                    Toast.makeText(PersonalRecordAddActivity.this, R.string.toast_results_recorded, Toast.LENGTH_LONG).show();
                    PersonalRecordAddActivity.this.finish();
                }
            });
            splash.show();
        }
        else {
            Toast.makeText(PersonalRecordAddActivity.this, R.string.toast_results_recorded, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Without an action bar there is nothing to change, so the method returns and the default up
     * arrow stays.
     */
    private void setupCloseIcon() {
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar == null) {
            return;
        }
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24px);
    }

    private void populateForm() {
        bindWod(wod);
        // Fills the time, rounds, reps, weight, notes, Rx and PR controls from the session and the
        // new record.
        SetFormHelper.bindSetFields(
            session,
            personalResult,
            durationSeconds,
            timeContainer,
            timeTextView,
            roundsWrapper,
            repsWrapper,
            weightWrapper,
            notesEditText,
            isRxCheckbox,
            isPrCheckbox);
    }

    private void updateDateTimeFields() {
        workoutDateEditText.setText(WorkoutLogUtils.formatLongDate(workout.getWorkoutDate()));
        workoutTimeEditText.setText(WorkoutLogUtils.formatTime(workout.getWorkoutDate()));
    }

    private void submitResult(WodResult2 personalResult) {
        // Returns true only when the input is accepted, and only then are the errors cleared and
        // the activity closed. A false result leaves the screen open.
        if(SetFormHelper.saveSetInput(
            session,
            personalResult,
            durationSeconds,
            roundsWrapper,
            repsWrapper,
            weightWrapper,
            notesEditText,
            isRxCheckbox.isChecked(),
            isPrCheckbox.isChecked())) {

            repsWrapper.setErrorEnabled(false);
            weightWrapper.setErrorEnabled(false);
            saveAndFinish();
        }
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Works on a copy, so the workout's date changes only when setWorkoutDate is called. Only
        // the year, month and day are overwritten; the other fields are left as they were.
        Calendar workoutDate = (Calendar)workout.getWorkoutDate().clone();
        workoutDate.setTimeZone(TimeZone.getDefault());
        workoutDate.set(Calendar.YEAR, year);
        workoutDate.set(Calendar.MONTH, monthOfYear);
        workoutDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The zone is switched to GMT before the value is stored on the workout.
        workoutDate.setTimeZone(TimeZone.getTimeZone("GMT"));
        workout.setWorkoutDate(workoutDate);

        updateDateTimeFields();
    }

    @Override
    public void onBackPressed() {
        // Only a positive answer in the dialog runs the normal back action; cancel leaves the
        // screen open.
        if(hasUnsavedChanges) {
            // prompt to confirm loss of data
            new MaterialDialog.Builder(this)
                .content(getString(R.string.discard_changes))
                .positiveText(R.string.discard)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        PersonalRecordAddActivity.super.onBackPressed();
                    }
                })
                .show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pr_add);
        ButterKnife.bind(this);
        WorkoutTrackerApplication.getAppComponent().injectPersonalRecordAddActivity(this);

        // -1 is the value used when the extra is absent.
        wodDefId = getIntent().getLongExtra("wodDefId", -1);
        setupCloseIcon();
        // populateForm and updateDateTimeFields read wod, personalResult and workout, so
        // loadData must run first.
        loadData();

        populateForm();
        updateDateTimeFields();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pr_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        case android.R.id.home:
            onBackPressed();
            return true;
        case R.id.action_save:
            submitResult(personalResult);
            // fall through
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.tv_time)
    void onTimeClick() {
        // The dialog works in milliseconds, so the stored seconds are scaled by 1000. For example,
        // 90 s opens the dialog at 90000 ms, and no duration opens it at 0.
        new TimeDurationPickerDialog(this,
            durationSeconds == null ? 0 : durationSeconds * 1000,
            new TimeDurationPickerDialog.DurationListener() {

                @Override
                public void onDurationSet(long duration) {
                    // Integer division drops partial seconds, so 90500 ms is stored as 90. A zero
                    // duration clears the value back to null.
                    durationSeconds = duration == 0 ? null : (int)(duration / 1000);
                    timeTextView.setText(DurationFormat.format(duration));
                }
            }).show();
    }

    @OnClick(R.id.edt_workout_date)
    void onWorkoutDateClicked() {
        // The copy is put in the device's default zone, so the preselected day is read in local
        // time rather than in the stored zone.
        Calendar workoutDate = (Calendar)workout.getWorkoutDate().clone();
        workoutDate.setTimeZone(TimeZone.getDefault());

        new CalendarDatePickerDialogFragment()
            .setOnDateSetListener(this)
            .setFirstDayOfWeek(1)
            .setPreselectedDate(workoutDate.get(Calendar.YEAR), workoutDate.get(Calendar.MONTH), workoutDate.get(Calendar.DAY_OF_MONTH))
            .setDoneText("SUBMIT")
            .setCancelText("CANCEL")
            .show(getSupportFragmentManager(), "fragTagDatePicker");
    }

    @OnClick(R.id.edt_workout_time)
    void onWorkoutTimeClicked() {
        // The start hour and minute are read in the default zone, the same way the date picker
        // reads its day.
        Calendar workoutDate = (Calendar)workout.getWorkoutDate().clone();
        workoutDate.setTimeZone(TimeZone.getDefault());

        new RadialTimePickerDialogFragment()
            .setOnTimeSetListener(this)
            .setStartTime(workoutDate.get(Calendar.HOUR_OF_DAY), workoutDate.get(Calendar.MINUTE))
            .setDoneText("SUBMIT")
            .setCancelText("CANCEL")
            .show(getSupportFragmentManager(), "fragTagTimePicker");
    }

    @Override
    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
        // Like onDateSet, this edits a copy and overwrites only the hour and minute. The copy is
        // put in GMT before it replaces the workout date.
        Calendar workoutTime = (Calendar)workout.getWorkoutDate().clone();
        workoutTime.setTimeZone(TimeZone.getDefault());
        workoutTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        workoutTime.set(Calendar.MINUTE, minute);
        workoutTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        workout.setWorkoutDate(workoutTime);

        updateDateTimeFields();
    }
}
