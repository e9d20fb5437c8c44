/*
 * Declares a RecyclerView view holder type with a protected no-argument constructor.
 */
package com.dorrotro.workouttracker.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class StringAdapter$StringViewHolder extends RecyclerView.ViewHolder {
    protected StringAdapter$StringViewHolder() {
        super(null);
    }
}
