/*
 * A RecyclerView adapter that shows WOD results in a row layout chosen by the caller. Each row
 * holder fills its views from one WodResult, looks up the result's type through the DataStore to
 * label a chip, and reports row taps to an ItemClickListener. Views that the chosen layout lacks
 * are null in the holder and skipped, so the same adapter serves both fuller and sparser layouts.
 */
package com.dorrotro.workouttracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.db.model.Category;
import app.db.model.WodResult;
import app.db.model.WodUtilsKt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.dorrotro.workouttracker.R;

import java.util.List;

import repository.DataStore;

public class WodResultAdapter extends RecyclerView.Adapter<WodResultAdapter.WodResultViewHolder> {
  /**
   * Layout inflated for every row; it decides which of the holder's optional views exist.
   */
  private final int itemLayoutRes;
  private final DataStore wodDefSource;
  private final ItemClickListener clickListener;
  private final Context context;
  /**
   * Held by reference rather than copied, so changes to the caller's list appear only after the
   * caller notifies the adapter.
   */
  private List<WodResult> results;

  public interface ItemClickListener {
    void onResultClick(WodResult wod);
  }

  public WodResultAdapter(Context context, DataStore wodDefSource, List<WodResult> results,
      @LayoutRes int itemLayoutRes, ItemClickListener clickListener) {
    this.context = context;
    this.wodDefSource = wodDefSource;
    this.results = results;
    this.itemLayoutRes = itemLayoutRes;
    this.clickListener = clickListener;
  }

  @NonNull
  @Override
  public WodResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because RecyclerView attaches the row itself.
    View view = LayoutInflater
        .from(parent.getContext())
        .inflate(itemLayoutRes, parent, false);
    return new WodResultViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull WodResultViewHolder holder, int position) {
    holder.bind(results.get(position));
  }

  @Override
  public int getItemCount() {
    return results.size();
  }

  public class WodResultViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name) @Nullable TextView nameTextView;
    @BindView(R.id.tv_result_delta) @Nullable TextView resultDeltaTextView;
    @BindView(R.id.chp_wod_def_type) @Nullable Chip wodDefTypeChipView;
    @BindView(R.id.tv_score) TextView scoreTextView;
    @BindView(R.id.tv_is_pr) @Nullable TextView isPrTextView;
    @BindView(R.id.tv_is_rx) TextView isRxTextView;
    @BindView(R.id.tv_date) TextView dateTextView;

    public WodResultViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(final WodResult result) {
      String wodName = result.getName();

      if (nameTextView != null) {
        nameTextView.setText(wodName);
      }

      // If the result has no type id, or the DataStore does not resolve it, the chip is made
      // INVISIBLE, which keeps its space so rows still line up.
      if (wodDefTypeChipView != null) {
        Category wodDef = findWodDef(result.getWodTypeId());
        if (wodDef == null) {
          wodDefTypeChipView.setVisibility(View.INVISIBLE);
        } else {
          String typeName = WodUtilsKt.typeName(wodDef);
          wodDefTypeChipView.setVisibility(View.VISIBLE);
          wodDefTypeChipView.setText(typeName);
        }
      }

      if (resultDeltaTextView != null) {
        // Improvements get positiveColor and anything else gets negativeColor; the resource id is
        // resolved to an actual color through the context.
        int resId = result.isImprovement() ? R.color.positiveColor : R.color.negativeColor;
        int resultDeltaColor = ContextCompat.getColor(context, resId);
        resultDeltaTextView.setTextColor(resultDeltaColor);
        resultDeltaTextView.setText(result.getDeltaText());
      }

      scoreTextView.setText(result.getScore());

      // GONE, unlike the chip's INVISIBLE, frees the badge's space when the result is not Rx.
      isRxTextView.setVisibility(result.isRx() ? View.VISIBLE : View.GONE);

      if (isPrTextView != null) {
        isPrTextView.setVisibility(result.isPr() ? View.VISIBLE : View.GONE);
      }

      dateTextView.setText(result.getDateText());

      // Set again on each bind so that a recycled row reports the result it shows now.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clickListener.onResultClick(result);
        }
      });
    }
  }

  /**
   * Returns null for a null id without querying the DataStore; otherwise returns whatever
   * getWodDefTypeById gives for that id, which the caller also treats as missing when null.
   */
  private Category findWodDef(@Nullable Long id) {
    if (id == null) {
      return null;
    }

    Category wodDef = wodDefSource.getWodDefTypeById(id);

    return wodDef;
  }
}
