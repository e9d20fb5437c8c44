package app.resources2;

import com.dorrotro.workouttracker.R;

/**
 * The attribute arrays that the custom controls read by index (res/values/attrs_genwod.xml).
 */
public final class StyleableIds {
    public static final int[] labeledMinMaxSliderAttrs = R.styleable.LabeledMinMaxSlider;
    public static final int[] labeledEditableChipGroupAttrs = R.styleable.LabeledEditableChipGroup;
}
