/*
 * Holds references to the six views of the fragment_workout_view layout: a date container with a
 * calendar image and date-and-time text, a main container, and a RecyclerView with its empty-state
 * text. inflate creates the tree with attachToRoot false and adds it to the parent itself when
 * asked. bind then finds each view under the root in a fixed order. A missing view stops binding
 * with a NullPointerException carrying its resource name, and a root that is not a
 * CoordinatorLayout fails the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrotro.workouttracker.R;

public final class WorkoutViewFragmentBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout dateContainer;

  public final ImageView calendarImage;

  public final RelativeLayout mainContainer;

  public final TextView workoutDateAndTime;

  public final TextView wodListEmpty;

  public final RecyclerView wodListRecyclerView;

  /**
   * Called only from bind once all six lookups succeed, so no field holds null.
   */
  private WorkoutViewFragmentBinding(CoordinatorLayout rootView, LinearLayout dateContainer,
      ImageView calendarImage, RelativeLayout mainContainer, TextView workoutDateAndTime,
      TextView wodListEmpty, RecyclerView wodListRecyclerView) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.calendarImage = calendarImage;
    this.mainContainer = mainContainer;
    this.workoutDateAndTime = workoutDateAndTime;
    this.wodListEmpty = wodListEmpty;
    this.wodListRecyclerView = wodListRecyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays unattached and its layout attributes are not turned into
   * parameters.
   */
  public static WorkoutViewFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WorkoutViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only provides layout parameters here. Attaching waits for the
    // check below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkoutViewFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each id assignment comes before its lookup, so a break reports the last ID tried. With
    // date_container and img_cal found but main_container missing, the message names
    // main_container.
    missingId: {
      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.img_cal;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_workout_date_and_time;
      TextView workoutDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutDateAndTime == null) {
        break missingId;
      }

      id = R.id.workout_wod_list_empty;
      TextView wodListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wodListEmpty == null) {
        break missingId;
      }

      id = R.id.workout_wod_list_recyclerview;
      RecyclerView wodListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wodListRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and throws ClassCastException for a root
      // of another class.
      return new WorkoutViewFragmentBinding((CoordinatorLayout) rootView, dateContainer,
          calendarImage, mainContainer, workoutDateAndTime, wodListEmpty, wodListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
