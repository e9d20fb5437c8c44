/*
 * Fills the target dialog's list and search field from the given view by id, and sets both back to
 * null on unbind.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public final class FilterableKeyValueDataChoiceDialog_ViewBinding implements Unbinder
{
    private FilterableKeyValueDataChoiceDialog target;

    public FilterableKeyValueDataChoiceDialog_ViewBinding(FilterableKeyValueDataChoiceDialog target, View source)
    {
        this.target = target;

        // Throws if either id is missing from the layout or maps to a view of another class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    }

    @Override
    public void unbind()
    {
        FilterableKeyValueDataChoiceDialog target = this.target;
        // Only one unbind() is allowed; the target is nulled before the fields so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchEditText = null;
    }
}
