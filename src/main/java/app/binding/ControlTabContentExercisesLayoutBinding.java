/*
 * Binds the exercises tab content under a ConstraintLayout root: three LabeledEditableChipGroup
 * controls and two LabeledMinMaxSlider controls. Each field holds a whole composite control rather
 * than a plain widget. inflate creates the tree unattached and passes it to bind. bind casts the
 * root, resolves the five controls by id in order and throws for the first one missing. The root
 * is also the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.controls.LabeledEditableChipGroup;
import com.dorrotro.workouttracker.controls.LabeledMinMaxSlider;

import androidx.viewbinding.ViewBindings;

/**
 * ControlTabContentExercisesLayoutBinding.java
 * <p>
 * Tab content with exercise chip groups and count/reps sliders.
 * <p>
 * Defined in `res/layout/control_tab_content_exercises_layout.xml`
 */
public final class ControlTabContentExercisesLayoutBinding {
    /**
     * The same object as the private rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LabeledMinMaxSlider exerciseCountSlider;

    @NonNull
    public final LabeledEditableChipGroup exerciseExcludeChipGroup;

    @NonNull
    public final LabeledEditableChipGroup exerciseChipGroup;

    @NonNull
    public final LabeledMinMaxSlider repsSlider;

    @NonNull
    public final LabeledEditableChipGroup typeChipGroup;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, once every control lookup has succeeded.
     */
    private ControlTabContentExercisesLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull LabeledMinMaxSlider exerciseCountSlider, @NonNull LabeledEditableChipGroup exerciseExcludeChipGroup, @NonNull LabeledEditableChipGroup exerciseChipGroup, @NonNull LabeledMinMaxSlider repsSlider, @NonNull LabeledEditableChipGroup typeChipGroup) {
        this.rootView = rootView;
        this.container = container;
        this.exerciseCountSlider = exerciseCountSlider;
        this.exerciseExcludeChipGroup = exerciseExcludeChipGroup;
        this.exerciseChipGroup = exerciseChipGroup;
        this.repsSlider = repsSlider;
        this.typeChipGroup = typeChipGroup;
    }

    @NonNull
    public static ControlTabContentExercisesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.control_tab_content_exercises_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlTabContentExercisesLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing control breaks out here with id still holding its id, which the code after the
        // block resolves to a name.
        missingId:
        {
            // The cast comes before any lookup, so a root of the wrong type throws
            // ClassCastException even when all five controls exist.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups follow the alphabetical order of the ids, not the field order. When several
            // controls are missing, only the first in that order is reported.
            id = R.id.exerciseCountLabeledMinMaxSlider;
            LabeledMinMaxSlider exerciseCountSlider = (LabeledMinMaxSlider) ViewBindings.findChildViewById(rootView, id);
            if (exerciseCountSlider == null) {
                break missingId;
            }

            id = R.id.exerciseExcludeLabeledEditableChipGroup;
            LabeledEditableChipGroup exerciseExcludeChipGroup = (LabeledEditableChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (exerciseExcludeChipGroup == null) {
                break missingId;
            }

            // The field exerciseChipGroup maps to exerciseLabeledEditableChipGroup, and
            // exerciseExcludeChipGroup maps to exerciseExcludeLabeledEditableChipGroup. The two
            // ids differ only by Exclude, so swapping them here swaps the controls without any
            // error.
            id = R.id.exerciseLabeledEditableChipGroup;
            LabeledEditableChipGroup exerciseChipGroup = (LabeledEditableChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (exerciseChipGroup == null) {
                break missingId;
            }

            id = R.id.repsLabeledMinMaxSlider;
            LabeledMinMaxSlider repsSlider = (LabeledMinMaxSlider) ViewBindings.findChildViewById(rootView, id);
            if (repsSlider == null) {
                break missingId;
            }

            id = R.id.typeLabeledEditableChipGroup;
            LabeledEditableChipGroup typeChipGroup = (LabeledEditableChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (typeChipGroup == null) {
                break missingId;
            }

            return new ControlTabContentExercisesLayoutBinding((ConstraintLayout) rootView, container, exerciseCountSlider, exerciseExcludeChipGroup, exerciseChipGroup, repsSlider, typeChipGroup);
        }
        // The message ends with the entry name, for example repsLabeledMinMaxSlider when that
        // control is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
