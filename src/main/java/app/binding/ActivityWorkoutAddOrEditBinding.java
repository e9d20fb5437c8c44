/*
 * Turns the workout add-or-edit layout into one holder with ten typed, required views. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each view by id in a
 * fixed order, casts it to its widget type and stops at the first view it cannot find. The private
 * constructor runs only after every lookup succeeds, so callers can read the public final fields
 * without null checks. bind expects the root to be a CoordinatorLayout, and getRootView returns
 * that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dorrotro.workouttracker.R;
import com.woxthebox.draglistview.DragListView;

import androidx.viewbinding.ViewBindings;

/**
 * ActivityWorkoutAddOrEditBinding.java
 * <p>
 * Edit screen for Workouts, with a speed dial for adding WODs and a
 * draggable list of the Workout's WODs in `wodList`.
 * <p>
 * Defined in `res/layout/activity_workout_add_or_edit.xml`
 */
public final class ActivityWorkoutAddOrEditBinding {
    @NonNull
    public final SpeedDialView addWodSpeedDial;

    @NonNull
    public final FloatingActionButton addWodButton;

    @NonNull
    public final LinearLayout dateContainer;

    /**
     * The inflated root, cast once in bind. It stays private and is reached through getRootView,
     * while the child views are public fields.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText workoutDateEdit;

    @NonNull
    public final EditText workoutTimeEdit;

    @NonNull
    public final ImageView calendarImage;

    @NonNull
    public final SpeedDialOverlayLayout overlay;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

    /**
     * Bound from the id workout_wod_list_recyclerview, so the field name and the id differ; if the
     * id is renamed in the layout, the lookup in bind must change with it.
     */
    @NonNull
    public final DragListView wodList;

    private ActivityWorkoutAddOrEditBinding(@NonNull CoordinatorLayout rootView, @NonNull SpeedDialView addWodSpeedDial, @NonNull FloatingActionButton addWodButton, @NonNull LinearLayout dateContainer, @NonNull EditText workoutDateEdit, @NonNull EditText workoutTimeEdit, @NonNull ImageView calendarImage, @NonNull SpeedDialOverlayLayout overlay, @NonNull Toolbar toolbar, @NonNull TextView emptyText, @NonNull DragListView wodList) {
        this.rootView = rootView;
        this.addWodSpeedDial = addWodSpeedDial;
        this.addWodButton = addWodButton;
        this.dateContainer = dateContainer;
        this.workoutDateEdit = workoutDateEdit;
        this.workoutTimeEdit = workoutTimeEdit;
        this.calendarImage = calendarImage;
        this.overlay = overlay;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.wodList = wodList;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkoutAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkoutAddOrEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding the view by hand lets the parent shape the root's layout
        // params while the caller still decides on attachment. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_workout_add_or_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkoutAddOrEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing view's id,
        // and the lines after the block report it.
        missingId:
        {
            // Lookups run in alphabetical order of id, and id is set before each one so the
            // message names the view that failed. For example, if img_cal is absent, the first
            // five lookups succeed, id holds R.id.img_cal at the break, and the exception names
            // img_cal.
            id = R.id.addWodSpeedDialView;
            SpeedDialView addWodSpeedDial = (SpeedDialView) ViewBindings.findChildViewById(rootView, id);
            if (addWodSpeedDial == null) {
                break missingId;
            }

            id = R.id.btn_add_wod;
            FloatingActionButton addWodButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addWodButton == null) {
                break missingId;
            }

            id = R.id.date_container;
            LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }

            id = R.id.edt_workout_date;
            EditText workoutDateEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (workoutDateEdit == null) {
                break missingId;
            }

            id = R.id.edt_workout_time;
            EditText workoutTimeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (workoutTimeEdit == null) {
                break missingId;
            }

            id = R.id.img_cal;
            ImageView calendarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calendarImage == null) {
                break missingId;
            }

            id = R.id.overlay;
            SpeedDialOverlayLayout overlay = (SpeedDialOverlayLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.workout_wod_list_empty;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.workout_wod_list_recyclerview;
            DragListView wodList = (DragListView) ViewBindings.findChildViewById(rootView, id);
            if (wodList == null) {
                break missingId;
            }

            // If the root is not a CoordinatorLayout, this cast throws ClassCastException instead
            // of the NullPointerException below.
            return new ActivityWorkoutAddOrEditBinding((CoordinatorLayout) rootView, addWodSpeedDial, addWodButton, dateContainer, workoutDateEdit, workoutTimeEdit, calendarImage, overlay, toolbar, emptyText, wodList);
        }
        // getResourceName returns a package:type/entry string, so the message ends with the
        // package name, ":id/" and the entry, such as img_cal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
