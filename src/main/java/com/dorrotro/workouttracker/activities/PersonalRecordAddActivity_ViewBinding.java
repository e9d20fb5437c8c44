/*
 * Connects PersonalRecordAddActivity's annotated fields and click handlers to views found under a
 * source view. The constructor looks up each view by id, casts it and assigns it to the activity.
 * The date, time and duration views also get debouncing click listeners that call the matching
 * activity method. unbind reverses this by clearing the fields and listeners, and it must be
 * called at most once.
 */
package com.dorrotro.workouttracker.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public class PersonalRecordAddActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    private PersonalRecordAddActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View workoutDateView;
    private View workoutTimeView;

    private View timeView;

    public PersonalRecordAddActivity_ViewBinding(final PersonalRecordAddActivity target, View source) {

        this.target = target;

        // A required view that is missing makes the lookup throw, with this description naming the
        // field and method in the message.
        View dateView = Utils.findRequiredView(source, R.id.edt_workout_date, "field 'workoutDateEditText' and method 'onWorkoutDateClicked'");
        target.workoutDateEditText = Utils.castView(dateView, R.id.edt_workout_date, "field 'workoutDateEditText'", EditText.class);
        workoutDateView = dateView;
        // The debouncing listener drops extra taps that come in quickly after one, so a picker
        // does not open twice.
        dateView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onWorkoutDateClicked();
            }
        });
        View timeEditView = Utils.findRequiredView(source, R.id.edt_workout_time, "field 'workoutTimeEditText' and method 'onWorkoutTimeClicked'");
        target.workoutTimeEditText = Utils.castView(timeEditView, R.id.edt_workout_time, "field 'workoutTimeEditText'", EditText.class);
        workoutTimeView = timeEditView;
        timeEditView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onWorkoutTimeClicked();
            }
        });
        target.wodName = Utils.findRequiredViewAsType(source, R.id.tv_wod_name, "field 'wodName'", TextView.class);
        target.wodMeasure = Utils.findRequiredViewAsType(source, R.id.tv_wod_measure, "field 'wodMeasure'", TextView.class);
        target.wodDesc = Utils.findRequiredViewAsType(source, R.id.tv_wod_desc, "field 'wodDesc'", TextView.class);
        target.editDisabledAffordanceChipView = Utils.findRequiredViewAsType(source, R.id.chp_edit_disabled_affordance,
            "field 'editDisabledAffordanceChipView'", Chip.class);

        target.timeContainer = Utils.findRequiredViewAsType(source, R.id.tv_time_container, "field 'timeContainer'", ViewGroup.class);

        View timeTextView = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTextView' and method 'onTimeClick'");

        target.timeTextView = Utils.castView(timeTextView, R.id.tv_time, "field 'timeTextView'", TextView.class);
        timeView = timeTextView;
        timeTextView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onTimeClick();
            }
        });
        target.roundsWrapper = Utils.findRequiredViewAsType(source, R.id.edt_rounds_wrapper, "field 'roundsWrapper'", TextInputLayout.class);
        target.repsWrapper = Utils.findRequiredViewAsType(source, R.id.edt_reps_wrapper, "field 'repsWrapper'", TextInputLayout.class);
        target.weightWrapper = Utils.findRequiredViewAsType(source, R.id.edt_weight_wrapper, "field 'weightWrapper'", TextInputLayout.class);
        target.notesEditText = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'notesEditText'", EditText.class);
        target.isRxCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_is_rx, "field 'isRxCheckbox'", CheckBox.class);
        target.isPrCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_is_pr, "field 'isPrCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so the null check and the clearing act on the
        // same reference.
        PersonalRecordAddActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.workoutDateEditText = null;
        target.workoutTimeEditText = null;
        target.wodName = null;
        target.wodMeasure = null;
        target.wodDesc = null;
        target.editDisabledAffordanceChipView = null;
        target.timeContainer = null;
        target.timeTextView = null;
        target.roundsWrapper = null;
        target.repsWrapper = null;
        target.weightWrapper = null;
        target.notesEditText = null;
        target.isRxCheckbox = null;
        target.isPrCheckbox = null;

        // The listeners are detached so the views no longer hold the handlers that call back into
        // the activity.
        workoutDateView.setOnClickListener(null);
        workoutDateView = null;
        workoutTimeView.setOnClickListener(null);
        workoutTimeView = null;

        timeView.setOnClickListener(null);
        timeView = null;
    }
}
