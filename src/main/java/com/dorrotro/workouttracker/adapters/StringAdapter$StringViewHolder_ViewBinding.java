/*
 * Binding class for StringAdapter$StringViewHolder. The constructor looks up the optional view
 * with id text in the source view without storing it in the holder, and unbind throws
 * IllegalStateException on every call.
 */
package com.dorrotro.workouttracker.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class StringAdapter$StringViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public StringAdapter$StringViewHolder_ViewBinding(StringAdapter$StringViewHolder target, View source) {
    TextView text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
