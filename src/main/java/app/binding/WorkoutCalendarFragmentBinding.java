/*
 * Holds references to the views of the fragment_workout_calendar layout: a calendar view, month
 * navigation controls, a refreshable workout list and its empty-state text. bind first treats the
 * root itself as a CoordinatorLayout. It then looks up fourteen required descendants in a fixed
 * order before calling the private constructor. The first one not found ends binding with a
 * NullPointerException naming its resource. inflate always creates the tree unattached, adds it to
 * the parent only on request, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dorrotro.workouttracker.R;

public final class WorkoutCalendarFragmentBinding {
  /**
   * Private root, reachable through getRoot.
   */
  private final CoordinatorLayout rootView;

  /**
   * Always the same object as rootView, because bind fills both from the view it was given.
   */
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound from R.id.calendar_content_direct_child; the field name and the ID differ, so search the
   * layout by the ID.
   */
  public final RelativeLayout calendarContentContainer;

  public final MaterialCalendarView calendarView;

  public final TextView currentWeek;

  /**
   * Bound from R.id.flipperMonth1, and secondFlipperMonth from R.id.flipperMonth2; each is found
   * on its own, apart from monthViewFlipper.
   */
  public final TextView firstFlipperMonth;

  public final TextView secondFlipperMonth;

  public final Button goToTodayButton;

  public final RelativeLayout header;

  public final ViewFlipper monthViewFlipper;

  public final ImageButton nextMonthButton;

  public final ImageButton previousMonthButton;

  public final SwipeRefreshLayout refreshLayout;

  public final Button weekMonthToggleButton;

  public final RecyclerView workoutList;

  public final TextView workoutListEmpty;

  /**
   * Receives the root twice, as rootView and as coordinatorLayout, followed by the fourteen
   * looked-up views in field order.
   */
  private WorkoutCalendarFragmentBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, RelativeLayout calendarContentContainer,
      MaterialCalendarView calendarView, TextView currentWeek, TextView firstFlipperMonth,
      TextView secondFlipperMonth, Button goToTodayButton, RelativeLayout header,
      ViewFlipper monthViewFlipper, ImageButton nextMonthButton, ImageButton previousMonthButton,
      SwipeRefreshLayout refreshLayout, Button weekMonthToggleButton, RecyclerView workoutList,
      TextView workoutListEmpty) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.calendarContentContainer = calendarContentContainer;
    this.calendarView = calendarView;
    this.currentWeek = currentWeek;
    this.firstFlipperMonth = firstFlipperMonth;
    this.secondFlipperMonth = secondFlipperMonth;
    this.goToTodayButton = goToTodayButton;
    this.header = header;
    this.monthViewFlipper = monthViewFlipper;
    this.nextMonthButton = nextMonthButton;
    this.previousMonthButton = previousMonthButton;
    this.refreshLayout = refreshLayout;
    this.weekMonthToggleButton = weekMonthToggleButton;
    this.workoutList = workoutList;
    this.workoutListEmpty = workoutListEmpty;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout attributes are not
   * turned into parameters.
   */
  public static WorkoutCalendarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WorkoutCalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_workout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WorkoutCalendarFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another class fails with
      // ClassCastException even when every child exists. The root is never matched by ID itself.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves id on the failing view. With
      // the calendar found but current_week missing, the message names current_week and later
      // views are not searched.
      id = R.id.calendar_content_direct_child;
      RelativeLayout calendarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContentContainer == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.current_week;
      TextView currentWeek = ViewBindings.findChildViewById(rootView, id);
      if (currentWeek == null) {
        break missingId;
      }

      id = R.id.flipperMonth1;
      TextView firstFlipperMonth = ViewBindings.findChildViewById(rootView, id);
      if (firstFlipperMonth == null) {
        break missingId;
      }

      id = R.id.flipperMonth2;
      TextView secondFlipperMonth = ViewBindings.findChildViewById(rootView, id);
      if (secondFlipperMonth == null) {
        break missingId;
      }

      id = R.id.gototoday;
      Button goToTodayButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTodayButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.month_view_flipper;
      ViewFlipper monthViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (monthViewFlipper == null) {
        break missingId;
      }

      id = R.id.nextmonth;
      ImageButton nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.previousmonth;
      ImageButton previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.weekmonthtoggle;
      Button weekMonthToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthToggleButton == null) {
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

      // This second cast of the same root cannot fail, since the cast at the start of the block
      // already succeeded.
      return new WorkoutCalendarFragmentBinding((CoordinatorLayout) rootView, coordinatorLayout,
          calendarContentContainer, calendarView, currentWeek, firstFlipperMonth,
          secondFlipperMonth, goToTodayButton, header, monthViewFlipper, nextMonthButton, previousMonthButton, refreshLayout, weekMonthToggleButton, workoutList, workoutListEmpty);
    }
    // getResourceName turns the stored ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
