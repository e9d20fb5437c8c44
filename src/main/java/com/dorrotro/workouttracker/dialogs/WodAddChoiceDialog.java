/*
 * Shows a searchable list of workout definitions and hands the chosen WodDef to a ChoiceListener.
 * The constructor stores the inputs and builds the dialog. show() binds the search and list views,
 * creates the adapter with a fixed string as its last argument, connects typing to the adapter's
 * filter and displays the dialog. Choosing an item notifies the listener with the unwrapped WodDef
 * and closes the dialog, and dismissing releases the bindings.
 */
package com.dorrotro.workouttracker.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrotro.workouttracker.R;
import com.dorrotro.workouttracker.adapters.FilterableKeyValueDataSelectAdapter;

import java.util.List;

import app.db.model.Entity;
import app.db.model.WodDef;

public class WodAddChoiceDialog {
    /**
     * Gets the WodDef itself, taken out of the selected entity, rather than the entity.
     */
    public interface ChoiceListener
    {
        void onChoiceSelected(WodDef wod);
    }
    /**
     * Constant passed as the adapter's last argument; the general select dialog passes null there
     * instead.
     */
    private final String initialFilter = "open";
    private String hint;
    private android.content.Context context;
    private Unbinder unbinder;

    private List<Entity<Long, String, WodDef>> items;
    private MaterialDialog dialog;
    private FilterableKeyValueDataSelectAdapter<WodDef> adapter;

    @BindView(R.id.search_text)
    EditText filterEditText;

    @BindView(R.id.select_list)
    ListView listView;

    /**
     * Called from the adapter callback without a null check, so a chooser must be supplied for
     * selection to work.
     */
    private ChoiceListener listener;

    /**
     * The title goes straight to the builder; the hint, items and listener are kept for show().
     */
    public WodAddChoiceDialog(Context ctx, String title, String hint, List<Entity<Long, String, WodDef>> items, ChoiceListener listener)
    {
        this.context = ctx;
        this.hint = hint;
        this.items = items;
        this.listener = listener;

        dialog = new MaterialDialog.Builder(ctx)
                .title(title)
                .customView(R.layout.dialog_key_value_search, false)
                .dismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface)
                    {
                        if (unbinder != null) {
                            unbinder.unbind();
                        }
                    }
                })
                .build();
    }

    /**
     * Needs the bound search field and the adapter, so it runs after setupAdapter.
     */
    private void setupFilter() {
        filterEditText.setHint(hint);
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again with the full text on every change; an empty field passes an empty
                // string to the filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupAdapter() {
        // Wraps the caller's listener so a tap also closes the dialog.
        adapter = new FilterableKeyValueDataSelectAdapter<WodDef>(context, items, new FilterableKeyValueDataSelectAdapter.SelectionListener<WodDef>() {
            @Override
            public void onItemSelected(Entity<Long, String, WodDef> item) {
                // Unwraps the entity with getItem() before notifying, then dismisses.
                listener.onChoiceSelected(item.getItem());
                dialog.dismiss();
            }

            // Changes in filtering state are ignored here.
            @Override
            public void onFilteringChanged(boolean isFiltering) {
            }
        }, initialFilter);
        listView.setAdapter(adapter);
    }

    /**
     * Adapter first, because the text watcher calls adapter.getFilter() once the user types.
     */
    private void initViews() {
        setupAdapter();
        setupFilter();
    }

    /**
     * Binding must come before initViews, which reads the bound list and search fields.
     */
    public void show() {
        unbinder = ButterKnife.bind(this, dialog.getCustomView());
        initViews();
        dialog.show();
    }
}
