/*
 * A filterable list adapter that shows entities by name and reports the one the user taps. It
 * keeps a private copy of the input list plus a filtered view of it. Filtering is delegated to a
 * KeyValueFilter built over the copy, which answers through a listener: published results replace
 * the filtered list and refresh the views, and changes in whether a filter is active are forwarded
 * to the SelectionListener.
 */
package com.dorrotro.workouttracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.db.model.Entity;
import app.keyvalue.filter.KeyValueFilter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotro.workouttracker.R;

import java.util.ArrayList;
import java.util.List;

public class FilterableKeyValueDataSelectAdapter<T> extends BaseAdapter implements Filterable {

  private final Context context;
  /**
   * Private copy of the constructor's list, so later changes to the caller's list are not seen;
   * the filter works on this copy.
   */
  private final List<Entity<Long, String,T>> items;
  /**
   * Starts as the same object as items, so every row shows before any filtering; each filter
   * result replaces it.
   */
  private List<Entity<Long, String,T>> filteredItems;
  private final SelectionListener<T> listener;
  private final KeyValueFilter<T> filter;

  public interface SelectionListener<T> {
    void onItemSelected(Entity<Long, String,T> item);

    void onFilteringChanged(boolean active);
  }

  public FilterableKeyValueDataSelectAdapter(Context c, List<Entity<Long, String,T>> items,
      SelectionListener listener, @Nullable String exactMatchKey) {
    context = c;
    this.items = new ArrayList<Entity<Long, String,T>>(items);
    this.filteredItems = this.items;
    this.listener = listener;
    KeyValueFilter.FilterListener<T> fListener = new KeyValueFilter.FilterListener<T>() {
      @Override
      public void onFilterActiveChanged(boolean active) {
        listener.onFilteringChanged(active);
      }

      @Override
      public void onResultsPublished(List<? extends Entity<Long, String,T>> results) {
        // The published list is cast to ArrayList, so the filter must publish an ArrayList or this
        // line throws ClassCastException.
        filteredItems = (ArrayList) results;
        notifyDataSetChanged();
      }
    };
    // exactMatchKey may be null and is passed to the filter as given.
    filter = new KeyValueFilter<>(this.items, fListener, exactMatchKey);
  }

  @Override
  public int getCount() {
    return filteredItems.size();
  }

  @Override
  public Entity<Long, String,T> getItem(int pos) {
    return filteredItems.get(pos);
  }

  @Override
  public long getItemId(int pos) {
    // The id is the row's position in the current filtered list, so the same entity gets a
    // different id once the filter changes.
    return pos;
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public View getView(final int pos, View v, ViewGroup parent) {
    ViewHolder holder;
    // Rows are recycled: a row is inflated and its holder stored as the tag only when no old view
    // is offered; otherwise the tag already holds the holder.
    if (v == null) {
      LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      v = vi.inflate(R.layout.row_key_value_search, parent, false);
      holder = new ViewHolder(v);
      v.setTag(holder);
    } else {
      holder = (ViewHolder) v.getTag();
    }

    holder.bind(pos, getItem(pos));

    return v;
  }

  class ViewHolder {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text_wrapper)
    LinearLayout textWrapper;

    public ViewHolder(View itemView) {
      ButterKnife.bind(this, itemView);
    }

    /**
     * A new click listener is set on every bind and replaces the previous item's, so a recycled
     * row reports the item it shows now.
     */
    public void bind(int pos, final Entity<Long, String,T> item) {
      text.setText(item.getName());

      textWrapper.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onItemSelected(item);
        }
      });
    }
  }
}
