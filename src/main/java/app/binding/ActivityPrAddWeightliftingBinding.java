/*
 * Binds the activity_pr_add_weightlifting layout, a CoordinatorLayout root with thirteen required
 * children: a Chip, four EditTexts, two TextInputLayouts, a CheckBox, an ImageView, a TextView and
 * three container layouts. Both inflate overloads end in bind, which resolves each id in field
 * order and returns a binding only when all thirteen are found. The first id it cannot find is
 * named in a NullPointerException, and none after it are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrotro.workouttracker.R;

public final class ActivityPrAddWeightliftingBinding {
    /**
     * The view given to bind, kept as the root; only getRoot exposes it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Chip chpEditDisabledAffordance;

    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final FrameLayout detailsContainer;

    @NonNull
    public final TextView exerciseNameTextView;

    @NonNull
    public final ImageView imgCal;

    @NonNull
    public final CheckBox isPrCheckbox;

    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final EditText notesEditText;

    @NonNull
    public final EditText repsEditText;

    @NonNull
    public final TextInputLayout repsWrapper;

    @NonNull
    public final EditText resultDateEditText;

    @NonNull
    public final EditText weightEditText;

    @NonNull
    public final TextInputLayout weightWrapper;

    /**
     * Private; bind passes each view only after its null check, so none of the fields is ever
     * null.
     */
    private ActivityPrAddWeightliftingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Chip chpEditDisabledAffordance, @NonNull LinearLayout dateContainer,
            @NonNull FrameLayout detailsContainer, @NonNull TextView exerciseNameTextView,
            @NonNull ImageView imgCal, @NonNull CheckBox isPrCheckbox,
            @NonNull RelativeLayout mainContainer, @NonNull EditText notesEditText,
            @NonNull EditText repsEditText, @NonNull TextInputLayout repsWrapper,
            @NonNull EditText resultDateEditText, @NonNull EditText weightEditText,
            @NonNull TextInputLayout weightWrapper) {
        this.rootView = rootView;
        this.chpEditDisabledAffordance = chpEditDisabledAffordance;
        this.dateContainer = dateContainer;
        this.detailsContainer = detailsContainer;
        this.exerciseNameTextView = exerciseNameTextView;
        this.imgCal = imgCal;
        this.isPrCheckbox = isPrCheckbox;
        this.mainContainer = mainContainer;
        this.notesEditText = notesEditText;
        this.repsEditText = repsEditText;
        this.repsWrapper = repsWrapper;
        this.resultDateEditText = resultDateEditText;
        this.weightEditText = weightEditText;
        this.weightWrapper = weightWrapper;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrAddWeightliftingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrAddWeightliftingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given;
        // the parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_pr_add_weightlifting, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrAddWeightliftingBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Thirteen lookups share one exit: any break skips the constructor and falls through to
        // the throw, with id naming the lookup that failed.
        missingId: {
            id = R.id.chp_edit_disabled_affordance;
            // The generic lookup's result is cast to Chip at this assignment; a view with this id
            // of another type throws ClassCastException, not the missing-view error.
            Chip chpEditDisabledAffordance = ViewBindings.findChildViewById(rootView, id);
            if (chpEditDisabledAffordance == null) {
                break missingId;
            }

            id = R.id.dateContainer;
            LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.detailsContainer;
            FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.exerciseNameTextView;
            TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (exerciseNameTextView == null) {
                break missingId;
            }

            id = R.id.img_cal;
            ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
            if (imgCal == null) {
                break missingId;
            }

            id = R.id.isPrCheckbox;
            CheckBox isPrCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (isPrCheckbox == null) {
                break missingId;
            }

            id = R.id.main_container;
            // The same id name as the container in the generate-wod binding, but typed
            // RelativeLayout here; each binding casts to its own layout's declared type.
            RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.notesEditText;
            EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
            if (notesEditText == null) {
                break missingId;
            }

            id = R.id.repsEditText;
            EditText repsEditText = ViewBindings.findChildViewById(rootView, id);
            if (repsEditText == null) {
                break missingId;
            }

            id = R.id.repsWrapper;
            // The wrapper and repsEditText are looked up independently; finding one says nothing
            // about whether the other is present.
            TextInputLayout repsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (repsWrapper == null) {
                break missingId;
            }

            id = R.id.resultDateEditText;
            EditText resultDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (resultDateEditText == null) {
                break missingId;
            }

            id = R.id.weightEditText;
            EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
            if (weightEditText == null) {
                break missingId;
            }

            id = R.id.weightWrapper;
            TextInputLayout weightWrapper = ViewBindings.findChildViewById(rootView, id);
            if (weightWrapper == null) {
                break missingId;
            }

            // The root cast requires a CoordinatorLayout at the top of the layout; any other type
            // throws ClassCastException.
            return new ActivityPrAddWeightliftingBinding((CoordinatorLayout) rootView,
                    chpEditDisabledAffordance, dateContainer, detailsContainer, exerciseNameTextView,
                    imgCal, isPrCheckbox, mainContainer, notesEditText, repsEditText, repsWrapper,
                    resultDateEditText, weightEditText, weightWrapper);
        }
        // Example: if notesEditText is absent, lookups one to seven succeed, the eighth breaks, id
        // is R.id.notesEditText, and the message names it; repsEditText onward are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
