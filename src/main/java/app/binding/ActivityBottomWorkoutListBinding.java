/*
 * Binds the activity_bottom_workout_list layout: a ConstraintLayout root holding a SpeedDialView,
 * a SpeedDialOverlayLayout and two FrameLayouts. Inflating always ends in bind, which checks the
 * four children in declaration order and builds the binding only when all are present. Otherwise
 * it throws with the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dorrotro.workouttracker.R;

public final class ActivityBottomWorkoutListBinding {
    /**
     * Not looked up like the other views: it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SpeedDialView addWorkoutSpeedDialView;

    @NonNull
    public final SpeedDialOverlayLayout overlay;

    @NonNull
    public final FrameLayout workoutCalendar;

    @NonNull
    public final FrameLayout workoutList;

    private ActivityBottomWorkoutListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SpeedDialView addWorkoutSpeedDialView,
            @NonNull SpeedDialOverlayLayout overlay, @NonNull FrameLayout workoutCalendar,
            @NonNull FrameLayout workoutList) {
        this.rootView = rootView;
        this.addWorkoutSpeedDialView = addWorkoutSpeedDialView;
        this.overlay = overlay;
        this.workoutCalendar = workoutCalendar;
        this.workoutList = workoutList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBottomWorkoutListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBottomWorkoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bottom_workout_list, parent, false);
        // Attaching is done here rather than by the inflater, so bind always receives the layout's
        // own root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBottomWorkoutListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.addWorkoutSpeedDialView;
            SpeedDialView addWorkoutSpeedDialView = ViewBindings.findChildViewById(rootView, id);
            if (addWorkoutSpeedDialView == null) {
                break missingId;
            }

            id = R.id.overlay;
            // overlay must also resolve; a layout that contains the speed dial but not this
            // overlay fails here, with R.id.overlay named in the message.
            SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.workout_calendar;
            FrameLayout workoutCalendar = ViewBindings.findChildViewById(rootView, id);
            if (workoutCalendar == null) {
                break missingId;
            }

            id = R.id.workout_list;
            FrameLayout workoutList = ViewBindings.findChildViewById(rootView, id);
            if (workoutList == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; a different root type ends
            // in ClassCastException, not in the missing-view message.
            return new ActivityBottomWorkoutListBinding((ConstraintLayout) rootView,
                    addWorkoutSpeedDialView, overlay, workoutCalendar, workoutList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
