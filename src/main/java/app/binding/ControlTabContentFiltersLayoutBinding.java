/*
 * Binds the filters tab content under a ConstraintLayout root: one LabeledEditableChipGroup for
 * measures and two LabeledMinMaxSlider controls for rounds and time. inflate creates the tree
 * unattached and passes it to bind. bind casts the root, resolves the three controls by id in
 * order and throws for the first one missing. The root is also exposed as the public container
 * field.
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
 * ControlTabContentFiltersLayoutBinding.java
 * <p>
 * Tab content with a measure chip group and rounds/time sliders.
 * <p>
 * Defined in `res/layout/control_tab_content_filters_layout.xml`
 */
public final class ControlTabContentFiltersLayoutBinding {
    /**
     * The same object as rootView; it is the cast root, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Found by the id measureKeyValueDataChipGroup, which matches the field name, unlike the two
     * sliders.
     */
    @NonNull
    public final LabeledEditableChipGroup measureKeyValueDataChipGroup;

    @NonNull
    public final LabeledMinMaxSlider roundsSlider;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabeledMinMaxSlider timeSlider;

    /**
     * Only bind calls this, after all three lookups have returned non-null.
     */
    private ControlTabContentFiltersLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull LabeledEditableChipGroup measureKeyValueDataChipGroup, @NonNull LabeledMinMaxSlider roundsSlider, @NonNull LabeledMinMaxSlider timeSlider) {
        this.rootView = rootView;
        this.container = container;
        this.measureKeyValueDataChipGroup = measureKeyValueDataChipGroup;
        this.roundsSlider = roundsSlider;
        this.timeSlider = timeSlider;
    }

    @NonNull
    public static ControlTabContentFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.control_tab_content_filters_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlTabContentFiltersLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException before a missing control is reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.measureKeyValueDataChipGroup;
            LabeledEditableChipGroup measureKeyValueDataChipGroup = (LabeledEditableChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (measureKeyValueDataChipGroup == null) {
                break missingId;
            }

            id = R.id.roundsLabeledMinMaxSlider;
            LabeledMinMaxSlider roundsSlider = (LabeledMinMaxSlider) ViewBindings.findChildViewById(rootView, id);
            if (roundsSlider == null) {
                break missingId;
            }

            // If only the time slider is missing, the first two lookups pass and the message names
            // timeLabeledMinMaxSlider.
            id = R.id.timeLabeledMinMaxSlider;
            LabeledMinMaxSlider timeSlider = (LabeledMinMaxSlider) ViewBindings.findChildViewById(rootView, id);
            if (timeSlider == null) {
                break missingId;
            }

            return new ControlTabContentFiltersLayoutBinding((ConstraintLayout) rootView, container, measureKeyValueDataChipGroup, roundsSlider, timeSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
