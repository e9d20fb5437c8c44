/*
 * Holds references to the views of one row_workout_wod_list item: a RelativeLayout tree with a
 * card, three results buttons, two chips and eight text fields. inflate creates the tree with
 * attachToRoot always false and adds it to the parent only on request. bind then fetches
 * twenty-three required descendants in a fixed order, casts the root to RelativeLayout and calls
 * the private constructor. A missing descendant ends binding with a NullPointerException that
 * names its resource, and nothing is returned in that case. Every field is final and non-null once
 * an instance exists.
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

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.dorrotro.workouttracker.R;

public final class RowWorkoutWodListBinding {
  /**
   * The row's top RelativeLayout, private so callers reach it only through getRoot.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout actionContainer;

  public final Chip addAsCustomChip;

  public final RelativeLayout buttonContainer;

  public final Button deleteResultsButton;

  public final Button recordResultsButton;

  public final Button resultsHistoryButton;

  /**
   * Found among the root's descendants, so it is always a different view from rootView;
   * findChildViewById never matches the root itself.
   */
  public final MaterialCardView cardView;

  public final LinearLayout imageReorderGrab;

  public final ImageView editAffordanceImage;

  public final ImageView resultImage;

  public final RelativeLayout mainContainer;

  public final LinearLayout resultContainer;

  public final LinearLayout resultValuesContainer;

  /**
   * Declared as plain View, so any view class under rowBreakView is accepted.
   */
  public final View rowBreakView;

  public final TextView wodDescription;

  public final TextView wodIsPr;

  public final TextView wodIsRx;

  public final TextView wodMeasure;

  public final TextView wodName;

  public final TextView wodResult;

  public final TextView wodResultNotes;

  public final TextView wodTimecap;

  public final Chip wodDefinitionTypeChip;

  /**
   * Takes the root plus twenty-three views, in the same order as the public fields; only bind
   * calls it, after every lookup succeeds.
   */
  private RowWorkoutWodListBinding(RelativeLayout rootView, RelativeLayout actionContainer,
      Chip addAsCustomChip, RelativeLayout buttonContainer, Button deleteResultsButton,
      Button recordResultsButton, Button resultsHistoryButton, MaterialCardView cardView,
      LinearLayout imageReorderGrab, ImageView editAffordanceImage, ImageView resultImage,
      RelativeLayout mainContainer, LinearLayout resultContainer, LinearLayout resultValuesContainer,
      View rowBreakView, TextView wodDescription, TextView wodIsPr, TextView wodIsRx,
      TextView wodMeasure, TextView wodName, TextView wodResult, TextView wodResultNotes,
      TextView wodTimecap, Chip wodDefinitionTypeChip) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.addAsCustomChip = addAsCustomChip;
    this.buttonContainer = buttonContainer;
    this.deleteResultsButton = deleteResultsButton;
    this.recordResultsButton = recordResultsButton;
    this.resultsHistoryButton = resultsHistoryButton;
    this.cardView = cardView;
    this.imageReorderGrab = imageReorderGrab;
    this.editAffordanceImage = editAffordanceImage;
    this.resultImage = resultImage;
    this.mainContainer = mainContainer;
    this.resultContainer = resultContainer;
    this.resultValuesContainer = resultValuesContainer;
    this.rowBreakView = rowBreakView;
    this.wodDescription = wodDescription;
    this.wodIsPr = wodIsPr;
    this.wodIsRx = wodIsRx;
    this.wodMeasure = wodMeasure;
    this.wodName = wodName;
    this.wodResult = wodResult;
    this.wodResultNotes = wodResultNotes;
    this.wodTimecap = wodTimecap;
    this.wodDefinitionTypeChip = wodDefinitionTypeChip;
  }

  /**
   * Returns the top view of the row; every public field holds one of its descendants.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the row root is not attached and its own layout width and
   * height attributes are not turned into layout parameters.
   */
  public static RowWorkoutWodListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowWorkoutWodListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate always gets attachToRoot false, so it returns the row root itself; a non-null parent
    // still lets the root's layout attributes become parameters for that parent's type.
    View root = inflater.inflate(R.layout.row_workout_wod_list, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowWorkoutWodListBinding bind(View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and the first null wins. If the first seven views are found but
    // image_reorder_grab is missing, id holds R.id.image_reorder_grab at the break and the rest
    // are never searched.
    missingId: {
      id = R.id.actionContainer;
      RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.addAsCustomChip;
      Chip addAsCustomChip = ViewBindings.findChildViewById(rootView, id);
      if (addAsCustomChip == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_delete_results;
      // Assigning the lookup result to a typed local casts it, so a view of another class under
      // this ID raises ClassCastException instead of reaching the missing-view message; the same
      // holds for every typed lookup here.
      Button deleteResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteResultsButton == null) {
        break missingId;
      }

      id = R.id.button_record_results;
      Button recordResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (recordResultsButton == null) {
        break missingId;
      }

      id = R.id.button_results_history;
      Button resultsHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (resultsHistoryButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_reorder_grab;
      LinearLayout imageReorderGrab = ViewBindings.findChildViewById(rootView, id);
      if (imageReorderGrab == null) {
        break missingId;
      }

      id = R.id.img_edit_affordance;
      ImageView editAffordanceImage = ViewBindings.findChildViewById(rootView, id);
      if (editAffordanceImage == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_values_container;
      LinearLayout resultValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultValuesContainer == null) {
        break missingId;
      }

      id = R.id.rowBreakView;
      // Because this local is a plain View, the lookup can only fail by returning null, never by a
      // class mismatch.
      View rowBreakView = ViewBindings.findChildViewById(rootView, id);
      if (rowBreakView == null) {
        break missingId;
      }

      id = R.id.tv_wod_desc;
      TextView wodDescription = ViewBindings.findChildViewById(rootView, id);
      if (wodDescription == null) {
        break missingId;
      }

      id = R.id.tv_wod_is_pr;
      TextView wodIsPr = ViewBindings.findChildViewById(rootView, id);
      if (wodIsPr == null) {
        break missingId;
      }

      id = R.id.tv_wod_is_rx;
      TextView wodIsRx = ViewBindings.findChildViewById(rootView, id);
      if (wodIsRx == null) {
        break missingId;
      }

      id = R.id.tv_wod_measure;
      TextView wodMeasure = ViewBindings.findChildViewById(rootView, id);
      if (wodMeasure == null) {
        break missingId;
      }

      id = R.id.tv_wod_name;
      TextView wodName = ViewBindings.findChildViewById(rootView, id);
      if (wodName == null) {
        break missingId;
      }

      id = R.id.tv_wod_result;
      TextView wodResult = ViewBindings.findChildViewById(rootView, id);
      if (wodResult == null) {
        break missingId;
      }

      id = R.id.tv_wod_result_notes;
      TextView wodResultNotes = ViewBindings.findChildViewById(rootView, id);
      if (wodResultNotes == null) {
        break missingId;
      }

      id = R.id.tv_wod_timecap;
      TextView wodTimecap = ViewBindings.findChildViewById(rootView, id);
      if (wodTimecap == null) {
        break missingId;
      }

      id = R.id.wodDefTypeChip;
      Chip wodDefinitionTypeChip = ViewBindings.findChildViewById(rootView, id);
      if (wodDefinitionTypeChip == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-three lookups succeed, and throws
      // ClassCastException if the bound root is another class.
      return new RowWorkoutWodListBinding((RelativeLayout) rootView, actionContainer,
          addAsCustomChip, buttonContainer, deleteResultsButton, recordResultsButton,
          resultsHistoryButton, cardView, imageReorderGrab, editAffordanceImage, resultImage,
          mainContainer, resultContainer, resultValuesContainer, rowBreakView, wodDescription,
          wodIsPr, wodIsRx, wodMeasure, wodName, wodResult, wodResultNotes, wodTimecap,
          wodDefinitionTypeChip);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and that name
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
