/*
 * Binds a layout whose only required child is the equipment ChipGroup under a ConstraintLayout
 * root. inflate builds the tree unattached and calls bind. With a single lookup that can fail,
 * bind throws in place instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.dorrotro.workouttracker.R;

import androidx.viewbinding.ViewBindings;

/**
 * ControlTabContentEquipmentLayoutBinding.java
 * <p>
 * Tab content holding the equipment chip group.
 * <p>
 * Defined in `res/layout/control_tab_content_equipment_layout.xml`
 */
public final class ControlTabContentEquipmentLayoutBinding {
    @NonNull
    public final ChipGroup equipmentChipGroup;

    @NonNull
    private final ConstraintLayout rootView;

    private ControlTabContentEquipmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup equipmentChipGroup) {
        this.rootView = rootView;
        this.equipmentChipGroup = equipmentChipGroup;
    }

    @NonNull
    public static ControlTabContentEquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.control_tab_content_equipment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlTabContentEquipmentLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.equipmentChipGroup;
        ChipGroup equipmentChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        // With only one view, the failure is raised at once and the message names
        // equipmentChipGroup.
        if (equipmentChipGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the lookup, so a missing chip group is reported before a
        // wrong root type could throw ClassCastException.
        return new ControlTabContentEquipmentLayoutBinding((ConstraintLayout) rootView, equipmentChipGroup);
    }
}
