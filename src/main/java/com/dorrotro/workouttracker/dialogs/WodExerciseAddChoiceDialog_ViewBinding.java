/*
 * Binds three views of the exercise choice dialog by id and attaches a click handler to the
 * add-custom-exercise button that calls the dialog's onAddCustomExerciseButtonClicked. unbind()
 * nulls the dialog's fields and also removes the click listener from the button, which is why the
 * button is kept in its own field.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public final class WodExerciseAddChoiceDialog_ViewBinding implements Unbinder
{
    private WodExerciseAddChoiceDialog target;

    /**
     * Kept so unbind() can detach the click listener it installed.
     */
    private View addButton;

    public WodExerciseAddChoiceDialog_ViewBinding(WodExerciseAddChoiceDialog target, View source)
    {
        this.target = target;

        target.exercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.wodExercisesRecyclerView, "field 'exercisesRecyclerView'", RecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        // Looked up as a plain View with no type check, unlike the two lookups above.
        target.buttonContainerLayout = Utils.findRequiredView(source, R.id.buttonContainerLayout, "field 'buttonContainerLayout'");
        View view;
        // Here the quoted text names the method the click calls, for the error thrown if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.addCustomExerciseButton, "method 'onAddCustomExerciseButtonClicked'");
        addButton = view;
        // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Uses the constructor's target, not the field, so it keeps working after the
                // field is cleared; the listener itself is removed in unbind().
                target.onAddCustomExerciseButtonClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        WodExerciseAddChoiceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exercisesRecyclerView = null;
        target.searchEditText = null;
        target.buttonContainerLayout = null;

        // Removing the listener stops further clicks from calling into the dialog once unbound.
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
