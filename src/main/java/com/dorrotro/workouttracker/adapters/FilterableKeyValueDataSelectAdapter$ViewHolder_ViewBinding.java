/*
 * Binds an adapter row holder to its views: the constructor finds the required text view and its
 * LinearLayout wrapper in the row and assigns them to the holder, failing if either id is absent.
 * unbind nulls both fields and drops the holder reference; a second call throws
 * IllegalStateException.
 */
package com.dorrotro.workouttracker.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class FilterableKeyValueDataSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterableKeyValueDataSelectAdapter.ViewHolder target;

  @UiThread
  public FilterableKeyValueDataSelectAdapter$ViewHolder_ViewBinding(FilterableKeyValueDataSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textWrapper = Utils.findRequiredViewAsType(source, R.id.text_wrapper, "field 'textWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterableKeyValueDataSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textWrapper = null;
  }
}
