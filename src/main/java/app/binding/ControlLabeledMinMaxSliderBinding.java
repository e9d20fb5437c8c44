/*
 * Binds the labeled min/max slider layout under a ConstraintLayout root: a label, the min and max
 * texts, a RangeSlider inside its own RelativeLayout, and a SwitchMaterial. inflate creates the
 * tree without attaching it and passes it to bind. bind resolves six views by id in order and
 * stops at the first one that is absent. The root is also exposed as the public container field,
 * the same object as the private rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorrotro.workouttracker.R;

import androidx.viewbinding.ViewBindings;

/**
 * ControlLabeledMinMaxSliderBinding.java
 * <p>
 * Labeled range slider control with a switch to enable/disable.  Provides
 * from/to functionality.
 * <p>
 * Defined in `res/layout/control_labeled_min_max_slider.xml`
 */
public final class ControlLabeledMinMaxSliderBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView minText;

    /**
     * The root itself, not a looked-up child; it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RangeSlider slider;

    /**
     * The RelativeLayout around the slider, found by the id sliderContainer. It is separate from
     * container, which is the root.
     */
    @NonNull
    public final RelativeLayout sliderContainer;

    @NonNull
    public final SwitchMaterial sliderEnabledSwitch;

    /**
     * The parameters follow the order in which bind produces the views: label, root cast, max,
     * min, slider, slider container, switch. Keep bind's call in step if this list changes.
     */
    private ControlLabeledMinMaxSliderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText, @NonNull ConstraintLayout container, @NonNull TextView maxText, @NonNull TextView minText, @NonNull RangeSlider slider, @NonNull RelativeLayout sliderContainer, @NonNull SwitchMaterial sliderEnabledSwitch) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.container = container;
        this.maxText = maxText;
        this.minText = minText;
        this.slider = slider;
        this.sliderContainer = sliderContainer;
        this.sliderEnabledSwitch = sliderEnabledSwitch;
    }

    @NonNull
    public static ControlLabeledMinMaxSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the caller decides; attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.control_labeled_min_max_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlLabeledMinMaxSliderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each null lookup breaks here with id set to the failing view's id, and that id is
        // resolved to a name after the block.
        missingId:
        {
            id = R.id.labelTextView;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root cast sits between lookups but does not touch id, so a later missing view is
            // still reported correctly. A root of another type throws ClassCastException here,
            // before the min and max lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.maxTextView;
            TextView maxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxText == null) {
                break missingId;
            }

            id = R.id.minTextView;
            TextView minText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (minText == null) {
                break missingId;
            }

            id = R.id.rangeSlider;
            RangeSlider slider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.sliderContainer;
            RelativeLayout sliderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sliderContainer == null) {
                break missingId;
            }

            // The last lookup. For example, if only the switch is missing, five lookups succeed
            // and the message names sliderEnabledSwitch.
            id = R.id.sliderEnabledSwitch;
            SwitchMaterial sliderEnabledSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (sliderEnabledSwitch == null) {
                break missingId;
            }

            return new ControlLabeledMinMaxSliderBinding((ConstraintLayout) rootView, labelText, container, maxText, minText, slider, sliderContainer, sliderEnabledSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
