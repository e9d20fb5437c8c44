/*
 * Holds direct references to the views of the fragment_profile layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up ten required descendants in a fixed order, casts the root to CoordinatorLayout and
 * passes everything to the private constructor. The first lookup that returns null stops binding,
 * and a NullPointerException names that view's resource. All fields are final, so an instance
 * never changes once bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.dorrotro.workouttracker.R;

public final class ProfileFragmentBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is the same
   * object that bind received.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout backupContainer;

  public final LinearLayout customizeContainer;

  public final LinearLayout headerLayout;

  public final LinearLayout settingsContainer;

  public final LinearLayout signInOutContainer;

  public final TextView signInOutTextView;

  public final TextView userProfileEmail;

  public final ImageView userProfileImageView;

  public final TextView userProfileName;

  public final TextView versionTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ProfileFragmentBinding(CoordinatorLayout rootView, LinearLayout backupContainer,
      LinearLayout customizeContainer, LinearLayout headerLayout, LinearLayout settingsContainer,
      LinearLayout signInOutContainer, TextView signInOutTextView, TextView userProfileEmail,
      ImageView userProfileImageView, TextView userProfileName, TextView versionTextView) {
    this.rootView = rootView;
    this.backupContainer = backupContainer;
    this.customizeContainer = customizeContainer;
    this.headerLayout = headerLayout;
    this.settingsContainer = settingsContainer;
    this.signInOutContainer = signInOutContainer;
    this.signInOutTextView = signInOutTextView;
    this.userProfileEmail = userProfileEmail;
    this.userProfileImageView = userProfileImageView;
    this.userProfileName = userProfileName;
    this.versionTextView = versionTextView;
  }

  /**
   * Returns the top view of the inflated tree; every public field holds one of its descendants.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * turned into layout parameters.
   */
  public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that failed. For
    // example, if backupContainer is found but customizeContainer is not, the message names
    // customizeContainer and no later lookup runs.
    missingId: {
      id = R.id.backupContainer;
      LinearLayout backupContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupContainer == null) {
        break missingId;
      }

      id = R.id.customizeContainer;
      LinearLayout customizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizeContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.signInOutContainer;
      LinearLayout signInOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInOutContainer == null) {
        break missingId;
      }

      id = R.id.signInOutTextView;
      TextView signInOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInOutTextView == null) {
        break missingId;
      }

      id = R.id.userProfileEmail;
      TextView userProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEmail == null) {
        break missingId;
      }

      id = R.id.userProfileImageView;
      ImageView userProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImageView == null) {
        break missingId;
      }

      id = R.id.userProfileName;
      TextView userProfileName = ViewBindings.findChildViewById(rootView, id);
      if (userProfileName == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CoordinatorLayout; it runs
      // only after all ten children are found.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, backupContainer,
          customizeContainer, headerLayout, settingsContainer, signInOutContainer,
          signInOutTextView, userProfileEmail, userProfileImageView, userProfileName,
          versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
