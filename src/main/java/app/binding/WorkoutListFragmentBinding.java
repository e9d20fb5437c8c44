/*
 * Holds references to the five views of the fragment_workout_list layout: a flexbox of filter
 * chips, a filter display container, a swipe-to-refresh wrapper, a workout RecyclerView and its
 * empty-state text. inflate builds the tree unattached, optionally adds it to a parent, and passes
 * it to bind. bind looks up each child in order and fails with a NullPointerException naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrotro.workouttracker.R;

public final class WorkoutListFragmentBinding {
  private final CoordinatorLayout rootView;

  public final FlexboxLayout filterChipContainer;

  public final RelativeLayout filterDisplayContainer;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView workoutList;

  public final TextView workoutListEmpty;

  /**
   * Only bind calls this, so every field is non-null and the root is known to be a
   * CoordinatorLayout.
   */
  private WorkoutListFragmentBinding(CoordinatorLayout rootView,
      FlexboxLayout filterChipContainer, RelativeLayout filterDisplayContainer,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView workoutList, TextView workoutListEmpty) {
    this.rootView = rootView;
    this.filterChipContainer = filterChipContainer;
    this.filterDisplayContainer = filterDisplayContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.workoutList = workoutList;
    this.workoutListEmpty = workoutListEmpty;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the view unattached and skips creating layout parameters for its
   * root.
   */
  public static WorkoutListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WorkoutListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the layout root returned here is
    // added to it by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_workout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkoutListFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first null. If filterChipContainer and filterDisplayContainer exist but
    // swipe_refresh does not, id is R.id.swipe_refresh when control lands after the block.
    missingId: {
      id = R.id.filterChipContainer;
      FlexboxLayout filterChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterChipContainer == null) {
        break missingId;
      }

      id = R.id.filterDisplayContainer;
      RelativeLayout filterDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterDisplayContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.workout_list;
      RecyclerView workoutList = ViewBindings.findChildViewById(rootView, id);
      if (workoutList == null) {
        break missingId;
      }

      id = R.id.workout_list_empty;
      TextView workoutListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (workoutListEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; it is reached
      // only after all five lookups succeed.
      return new WorkoutListFragmentBinding((CoordinatorLayout) rootView, filterChipContainer,
          filterDisplayContainer, swipeRefreshLayout, workoutList, workoutListEmpty);
    }
    // The failing ID is turned into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
