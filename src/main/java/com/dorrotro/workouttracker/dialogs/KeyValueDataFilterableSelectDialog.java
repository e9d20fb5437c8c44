/*
 * Shows a searchable list of key/value entities in a dialog and reports the one the user taps. The
 * constructor only stores its inputs and builds the dialog. show() binds the search and list
 * views, creates the adapter over the items, connects the search field to the adapter's filter and
 * then displays the dialog. A selection is passed to the caller's listener and closes the dialog,
 * whose dismiss listener releases the view bindings.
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

public class KeyValueDataFilterableSelectDialog<T> {
    private String title;
    private String hint;
    /**
     * Kept for creating the adapter in show(), after the constructor has returned.
     */
    private android.content.Context context;
    private Unbinder unbinder;

    private List<Entity<Long, String, T>> items;
    private MaterialDialog dialog;
    private FilterableKeyValueDataSelectAdapter<T> adapter;

    @BindView(R.id.search_text)
    EditText filterEditText;

    @BindView(R.id.select_list)
    ListView listView;

    /**
     * The caller's listener; only its onItemSelected is used, called from inside the adapter's own
     * callback.
     */
    private FilterableKeyValueDataSelectAdapter.SelectionListener<T> listener;

    /**
     * Builds the dialog and stores the items and listener; no views exist yet, so the list and
     * filter are set up later in show().
     */
    public KeyValueDataFilterableSelectDialog(Context ctx, String title, String hint, List<Entity<Long, String, T>> items, FilterableKeyValueDataSelectAdapter.SelectionListener<T> listener) {
        this.context = ctx;
        this.title = title;
        this.hint = hint;
        this.items = items;
        this.listener = listener;

        dialog = new MaterialDialog.Builder(ctx)
                .title(title)
                .customView(R.layout.dialog_key_value_search, false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (unbinder != null) {
                            unbinder.unbind();
                        }
                    }
                })
                .build();
    }

    /**
     * Needs the bound search field and an existing adapter, so it runs only from initViews after
     * setupAdapter.
     */
    private void setupFilter() {
        filterEditText.setHint(hint);
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every change with the whole current text, so clearing the field
                // passes an empty string to the filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Wraps the caller's listener in one that also closes the dialog, and passes null as the
     * adapter's last argument.
     */
    private void setupAdapter() {
        adapter = new FilterableKeyValueDataSelectAdapter<T>(context, items, new FilterableKeyValueDataSelectAdapter.SelectionListener<T>() {
            @Override
            public void onItemSelected(Entity<Long, String, T> item) {
                // The caller is told first, and then the dialog is dismissed, which makes the
                // dismiss listener unbind the views.
                listener.onItemSelected(item);
                dialog.dismiss();
            }

            // Changes in filtering state are ignored by this dialog.
            @Override
            public void onFilteringChanged(boolean isFiltering) {
            }
        }, null);
        listView.setAdapter(adapter);
    }

    /**
     * The adapter is created before the watcher is added, because the watcher calls
     * adapter.getFilter().
     */
    private void initViews() {
        setupAdapter();
        setupFilter();
    }

    /**
     * Binding comes first because setupAdapter and setupFilter both use the bound list and search
     * views.
     */
    public void show() {
        unbinder = ButterKnife.bind(this, dialog.getCustomView());
        initViews();
        dialog.show();
    }


}
