/*
 * Connects WodAddOrEditFragment's view fields and click handlers to its inflated layout. The
 * constructor finds each required view by id and stores it in the fragment's field. For five
 * clickable views it also installs a DebouncingOnClickListener that forwards to a fragment method,
 * and keeps its own reference to each of those views. unbind nulls every field and then detaches
 * those five listeners, after which no click reaches the fragment; calling it twice throws.
 */
package com.dorrotro.workouttracker.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;
import com.woxthebox.draglistview.DragListView;

public class WodAddOrEditFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private WodAddOrEditFragment fragment;
    /**
     * These views hold click listeners and are kept only so unbind can detach them. Some are also
     * stored in a fragment field; the clear and description-edit buttons are held only here.
     */
    private View timeCapView;
    private View addExerciseView;
    private View clearCustomRepView;
    private View clearTimecapView;
    private View descriptionEditView;

    public WodAddOrEditFragment_ViewBinding(WodAddOrEditFragment fragment, View source)
    {
        this.fragment = fragment;

        fragment.nameWrapper = Utils.findRequiredViewAsType(source, R.id.edt_name_wrapper, "field 'nameWrapper'", TextInputLayout.class);
        fragment.measureTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_measure_type, "field 'measureTypeSpinner'", Spinner.class);
        fragment.measureTypeSpinnerErrorTextView = Utils.findRequiredViewAsType(source, R.id.spinner_measure_type_error_message, "field 'measureTypeSpinnerErrorTextView'", TextView.class);
        fragment.repSchemeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_rep_scheme, "field 'repSchemeSpinner'", Spinner.class);
        fragment.timeCapEnableSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_time_cap_enable, "field 'timeCapEnableSpinner'", Spinner.class);
        fragment.timeCapContainerView = Utils.findRequiredView(source, R.id.time_cap_container, "field 'timeCapContainerView'");

        // This view serves both a field and a handler, so it is found once as a plain View and
        // cast afterwards. The description text names both, for the exception raised when the id
        // is missing or the type is wrong.
        View inner = Utils.findRequiredView(source, R.id.tv_time, "field 'timeCapTextView' and method 'onTimeCapClick'");
        fragment.timeCapTextView = Utils.castView(inner, R.id.tv_time, "field 'timeCapTextView'", TextView.class);
        timeCapView = inner;
        // The debouncing listener ignores clicks that arrive before it has re-enabled itself on
        // the main thread, so a rapid double tap reaches onTimeCapClick once.
        inner.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                // The handler calls the fragment captured from the constructor parameter, not
                // this.fragment, so it would still reach the fragment after unbind; that is why
                // unbind removes the listener as well.
                fragment.onTimeCapClick();
            }
        });

        fragment.repSchemeCustomContainer = Utils.findRequiredView(source, R.id.rep_scheme_custom_container, "field 'repSchemeCustomContainer'");
        fragment.repSchemeCustomEditText = Utils.findRequiredViewAsType(source, R.id.edt_rep_scheme_custom, "field 'repSchemeCustomEditText'", EditText.class);

        fragment.quantityWrapper = Utils.findRequiredViewAsType(source, R.id.edt_quantity_wrapper, "field 'quantityWrapper'", TextInputLayout.class);
        fragment.wodExerciseListErrorMessage = Utils.findRequiredViewAsType(source, R.id.wod_exercise_list_error_message, "field 'wodExerciseListErrorMessage'", TextView.class);
        fragment.wodExercisesDragListView = Utils.findRequiredViewAsType(source, R.id.wod_exercise_list_recyclerview, "field 'wodExercisesDragListView'", DragListView.class);
        fragment.exerciseListEmptyView = Utils.findRequiredView(source, R.id.exercise_list_empty, "field 'exerciseListEmptyView'");

        // These three fields are typed as ViewGroup, so the ids have to name container views or
        // the lookup throws.
        fragment.exercisesViewGroup = Utils.findRequiredViewAsType(source, R.id.sec_wod_exercises, "field 'exercisesViewGroup'", ViewGroup.class);
        fragment.notesViewGroup = Utils.findRequiredViewAsType(source, R.id.sec_wod_notes, "field 'notesViewGroup'", ViewGroup.class);
        fragment.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        fragment.descriptionHintTextView = Utils.findRequiredViewAsType(source, R.id.descriptionHintTextView, "field 'descriptionHintTextView'", TextView.class);

        fragment.wodDetailsViewGroup = Utils.findRequiredViewAsType(source, R.id.sec_wod_details, "field 'wodDetailsViewGroup'", ViewGroup.class);

        // inner is reused for each view that has a handler; each value is copied to its own field
        // before the next lookup overwrites it.
        inner = Utils.findRequiredView(source, R.id.btn_add_exercise, "field 'addExerciseFloatingActionButton' and method 'onAddExerciseClick'");
        fragment.addExerciseFloatingActionButton = Utils.castView(inner, R.id.btn_add_exercise, "field 'addExerciseFloatingActionButton'", FloatingActionButton.class);
        addExerciseView = inner;
        inner.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                fragment.onAddExerciseClick();
            }
        });

        fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

        // This view, and the two after it, has a handler but no fragment field, so only this
        // binding holds a reference to it.
        inner = Utils.findRequiredView(source, R.id.img_remove, "method 'onClearCustomRepSchemeClick'");
        clearCustomRepView = inner;
        inner.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                fragment.onClearCustomRepSchemeClick();
            }
        });

        inner = Utils.findRequiredView(source, R.id.img_remove_timecap, "method 'onClearTimecapClick'");
        clearTimecapView = inner;
        inner.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                fragment.onClearTimecapClick();
            }
        });

        inner = Utils.findRequiredView(source, R.id.descriptionEditButton, "method 'onDescriptionEditClick'");
        descriptionEditView = inner;
        inner.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                fragment.onDescriptionEditClick();
            }
        });
    }

    @Override
    public void unbind(){
        WodAddOrEditFragment fragment = this.fragment;

        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Fields are nulled first, then listeners are removed through the view references kept by
        // the constructor.
        this.fragment = null;
        fragment.nameWrapper = null;
        fragment.measureTypeSpinner = null;
        fragment.measureTypeSpinnerErrorTextView = null;
        fragment.repSchemeSpinner = null;
        fragment.timeCapEnableSpinner = null;
        fragment.timeCapContainerView = null;
        fragment.timeCapTextView = null;
        fragment.repSchemeCustomContainer = null;
        fragment.repSchemeCustomEditText = null;

        fragment.quantityWrapper = null;
        fragment.wodExerciseListErrorMessage = null;
        fragment.wodExercisesDragListView = null;
        fragment.exerciseListEmptyView = null;

        fragment.exercisesViewGroup = null;
        fragment.notesViewGroup = null;
        fragment.descriptionTextView = null;
        fragment.descriptionHintTextView = null;

        fragment.wodDetailsViewGroup = null;
        fragment.addExerciseFloatingActionButton = null;
        fragment.tabLayout = null;

        // Nulling the reference alone would leave the listener attached to the view, still calling
        // the fragment.
        this.timeCapView.setOnClickListener(null);
        this.timeCapView = null;

        this.addExerciseView.setOnClickListener(null);
        this.addExerciseView = null;

        this.clearCustomRepView.setOnClickListener(null);
        this.clearCustomRepView = null;

        this.clearTimecapView.setOnClickListener(null);
        this.clearTimecapView = null;

        this.descriptionEditView.setOnClickListener(null);
        this.descriptionEditView = null;
    }
}
