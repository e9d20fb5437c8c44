/*
 * Binds the weightlifting PR view layout under a CoordinatorLayout root, exposing fourteen typed
 * views for the name, type chip, PR flag, result date, weight, notes indicator and notes, a
 * history button, and the containers that hold them. Both inflate overloads build the tree and
 * pass it to bind. bind looks up every view by id in alphabetical order of id, casts each to its
 * widget type, and throws on the first one missing. Only after all lookups succeed does the
 * private constructor run, so every public field is non-null. getRootView returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.chip.Chip;
import com.dorrotro.workouttracker.R;

import androidx.viewbinding.ViewBindings;

/**
 * PrViewWeightliftingBinding.java
 * <p>
 * View binding for a weightlifting PR record screen.
 * <p>
 * Defined in `res/layout/activity_pr_view_weightlifting.xml`
 */
public final class PrViewWeightliftingBinding {
    /**
     * Found by buttonContainerLayout. The ids in this layout mostly carry a Layout, TextView or
     * View suffix that the field names drop.
     */
    @NonNull
    public final RelativeLayout buttonContainer;

    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final Button historyButton;

    /**
     * Uses the id img_cal, which the workout edit binding also uses. Lookups search only under
     * this root, so the shared id does not clash.
     */
    @NonNull
    public final ImageView calendarImage;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView isPrText;

    /**
     * A child RelativeLayout found by mainContainerLayout; it is not the CoordinatorLayout root.
     */
    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView notesExistImage;

    /**
     * resultContainer and resultValuesContainer are separate LinearLayouts with ids
     * resultContainerLayout and resultValuesContainerLayout; keep them apart when editing bind.
     */
    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final TextView resultDateText;

    @NonNull
    public final TextView resultNotesText;

    @NonNull
    public final LinearLayout resultValuesContainer;

    /**
     * Typed as a Material Chip, so a view with this id of another type makes the cast in bind
     * throw ClassCastException.
     */
    @NonNull
    public final Chip typeChip;

    @NonNull
    public final TextView weightResultText;

    /**
     * Fourteen views plus the root, in the same order bind finds them. Adding a view means
     * changing the field, this signature and the call in bind together.
     */
    private PrViewWeightliftingBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout dateContainer, @NonNull Button historyButton, @NonNull ImageView calendarImage, @NonNull TextView isPrText, @NonNull RelativeLayout mainContainer, @NonNull TextView nameText, @NonNull ImageView notesExistImage, @NonNull LinearLayout resultContainer, @NonNull TextView resultDateText, @NonNull TextView resultNotesText, @NonNull LinearLayout resultValuesContainer, @NonNull Chip typeChip, @NonNull TextView weightResultText) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.dateContainer = dateContainer;
        this.historyButton = historyButton;
        this.calendarImage = calendarImage;
        this.isPrText = isPrText;
        this.mainContainer = mainContainer;
        this.nameText = nameText;
        this.notesExistImage = notesExistImage;
        this.resultContainer = resultContainer;
        this.resultDateText = resultDateText;
        this.resultNotesText = resultNotesText;
        this.resultValuesContainer = resultValuesContainer;
        this.typeChip = typeChip;
        this.weightResultText = weightResultText;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PrViewWeightliftingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrViewWeightliftingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_pr_view_weightlifting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrViewWeightliftingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks here with id holding that view's id, and the lines after the
        // block turn it into the message.
        missingId:
        {
            // Order matters only for reporting: if both historyButton and typeChipView are
            // missing, id holds historyButton at the break and only that one is named.
            id = R.id.buttonContainerLayout;
            RelativeLayout buttonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.dateContainerLayout;
            LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.historyButton;
            Button historyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.img_cal;
            ImageView calendarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calendarImage == null) {
                break missingId;
            }

            id = R.id.isPrTextView;
            TextView isPrText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (isPrText == null) {
                break missingId;
            }

            id = R.id.mainContainerLayout;
            RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.notesExistImageView;
            ImageView notesExistImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notesExistImage == null) {
                break missingId;
            }

            id = R.id.resultContainerLayout;
            LinearLayout resultContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.resultDateTextView;
            TextView resultDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultDateText == null) {
                break missingId;
            }

            id = R.id.resultNotesTextView;
            TextView resultNotesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resultNotesText == null) {
                break missingId;
            }

            id = R.id.resultValuesContainerLayout;
            LinearLayout resultValuesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resultValuesContainer == null) {
                break missingId;
            }

            id = R.id.typeChipView;
            Chip typeChip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (typeChip == null) {
                break missingId;
            }

            // The last of the fourteen lookups; reaching the return below means every field has a
            // view.
            id = R.id.weightResultTextView;
            TextView weightResultText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weightResultText == null) {
                break missingId;
            }

            // The root is cast last, so missing children are reported before a root that is not a
            // CoordinatorLayout throws ClassCastException.
            return new PrViewWeightliftingBinding((CoordinatorLayout) rootView, buttonContainer, dateContainer, historyButton, calendarImage, isPrText, mainContainer, nameText, notesExistImage, resultContainer, resultDateText, resultNotesText, resultValuesContainer, typeChip, weightResultText);
        }
        // For a missing notes icon, the message ends with ":id/notesExistImageView" after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
