/*
 * Places the search field and list found by id in the given view into the workout choice dialog's
 * fields, and sets both back to null on unbind.
 */
package com.dorrotro.workouttracker.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.workouttracker.R;

public class WodAddChoiceDialog_ViewBinding implements Unbinder
{
    private WodAddChoiceDialog target;

    public WodAddChoiceDialog_ViewBinding(WodAddChoiceDialog target, View source)
    {
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different class.
        target.filterEditText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'filterEditText'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind()
    {
        WodAddChoiceDialog target = this.target;
        // A second unbind() throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterEditText = null;
        target.listView = null;
    }
}
