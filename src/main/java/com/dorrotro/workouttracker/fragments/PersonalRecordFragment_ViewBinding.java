/*
 * Connects PersonalRecordFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view, checks the type where a specific
 * class is needed, and writes the view straight into the fragment's field; a required lookup
 * throws when the id is missing. unbind nulls those fields and the stored fragment.
 */
package com.dorrotro.workouttracker.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class PersonalRecordFragment_ViewBinding implements Unbinder {
    private PersonalRecordFragment fragment;

    public PersonalRecordFragment_ViewBinding(PersonalRecordFragment fragment, View source) {
        this.fragment = fragment;

        fragment.prListContainer = Utils.findRequiredViewAsType(source, R.id.prListContainer, "field 'prListContainer'", ViewGroup.class);
        fragment.filterDisplayContainer = Utils.findRequiredViewAsType(source, R.id.filterDisplayContainer, "field 'filterDisplayContainer'", ViewGroup.class);
        fragment.personalRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.pr_list, "field 'personalRecordRecyclerView'", RecyclerView.class);
        // No type check is needed here because the field is a plain View.
        fragment.personalRecordEmptyView = Utils.findRequiredView(source, R.id.pr_list_empty, "field 'personalRecordEmptyView'");
        fragment.filterChipContainer = Utils.findRequiredViewAsType(source, R.id.filterChipContainer, "field 'filterChipContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PersonalRecordFragment fragment = this.fragment;

        // A second unbind finds the fragment already null and throws, so each binding can be
        // released only once.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;
        fragment.prListContainer = null;
        fragment.filterDisplayContainer = null;
        fragment.personalRecordRecyclerView = null;
        fragment.personalRecordEmptyView = null;
        fragment.filterChipContainer = null;
    }
}
