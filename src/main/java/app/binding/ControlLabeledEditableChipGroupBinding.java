/*
 * Wraps the labeled editable chip group layout so its label, chip group, empty-state text and add
 * image can be reached as typed fields. inflate builds the tree unattached and hands it to bind.
 * bind resolves the four child views by id in order and throws on the first one that is missing.
 * The root ConstraintLayout is stored twice, as the private rootView and as the public container,
 * so callers reach the root through container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.dorrotro.workouttracker.R;

import androidx.viewbinding.ViewBindings;

/**
 * ControlLabeledEditableChipGroupBinding.java
 * <p>
 * A labeled chip group with button to add new chips.
 * <p>
 * Defined in `res/layout/control_labeled_editable_chip_group.xml`
 */
public final class ControlLabeledEditableChipGroupBinding {
    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TextView emptyText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * The same object as rootView; bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Only bind calls this, after every lookup has found its view.
     */
    private ControlLabeledEditableChipGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage, @NonNull ChipGroup chipGroup, @NonNull TextView emptyText, @NonNull TextView labelText, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.chipGroup = chipGroup;
        this.emptyText = emptyText;
        this.labelText = labelText;
        this.container = container;
    }

    @NonNull
    public static ControlLabeledEditableChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the caller controls attachment. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.control_labeled_editable_chip_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlLabeledEditableChipGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks here with id naming the view that was not found, and the code after
        // the block turns that id into the exception message.
        missingId:
        {
            id = R.id.addImageView;
            ImageView addImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.emptyTextView;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // container needs no lookup because it is the root. A root that is not a
            // ConstraintLayout throws ClassCastException here, after all four lookups have passed.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ControlLabeledEditableChipGroupBinding((ConstraintLayout) rootView, addImage, chipGroup, emptyText, labelText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
