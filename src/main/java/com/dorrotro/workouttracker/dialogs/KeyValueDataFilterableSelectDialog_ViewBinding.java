/*
 * Finds the search field and the list by id in the given view for the select dialog, and clears
 * both fields on unbind.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class KeyValueDataFilterableSelectDialog_ViewBinding implements Unbinder
{
    private KeyValueDataFilterableSelectDialog target;

    public KeyValueDataFilterableSelectDialog_ViewBinding(KeyValueDataFilterableSelectDialog target, View source)
    {
        this.target = target;

        // Throws if the id is not in the layout or the view is not the requested class; the quoted
        // text names the field.
        target.filterEditText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'filterEditText'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind()
    {
        KeyValueDataFilterableSelectDialog target = this.target;
        // Calling unbind() again throws, since the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEditText = null;
        target.listView = null;
    }
}
