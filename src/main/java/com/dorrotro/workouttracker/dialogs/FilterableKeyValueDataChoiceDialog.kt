/*
 * Shows a searchable list of key/value entities in a dialog and reports the chosen entity's item
 * to selectionListener. show binds the views, builds a ValueListAdapter over objects, connects the
 * search box to the adapter's filter and then displays the dialog. Dismissal releases the
 * bindings. Picking an item does not close the dialog, so callers close it with dismissIfShowing.
 */
package com.dorrotro.workouttracker.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ValueListAdapter
import app.db.model.Entity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.dorrotro.workouttracker.R

class FilterableKeyValueDataChoiceDialog<T>(private val context: Context,
                                            title: String,
                                            private val searchHint: String,
                                            private val objects: List<Entity<Long, String, T>>) {

    interface ItemSelectionListener<T> {
        fun onSelected(item: T?)
    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.searchEditText)
    lateinit var searchEditText: EditText

    /**
     * May be null or set after show; a selection is delivered only while it is non-null.
     */
    var selectionListener: ItemSelectionListener<T>? = null

    private val dialog: MaterialDialog
    private var adapter: ValueListAdapter<T>? = null
    /**
     * Stays null until show binds the views, which is why the dismiss listener uses a safe call.
     */
    private var unbinder: Unbinder? = null

    init {
        dialog = MaterialDialog.Builder(context)
            .title(title)
            .customView(R.layout.dialog_key_value_choice_search, false)
            .dismissListener(DialogInterface.OnDismissListener {
                unbinder?.unbind()
            })
            .build()
    }

    private fun setupSearch() {
        searchEditText.setHint(searchHint)
        searchEditText.addTextChangedListener(object : TextWatcher {
            // Each change re-filters the adapter with the full current text rather than just the
            // edited characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                adapter?.filter?.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun setupRecyclerView() {
        // Setup recycler view
        recyclerView.setLayoutManager(LinearLayoutManager(context))

        adapter = ValueListAdapter(context, R.layout.row_key_value_choice, objects,
            object : ValueListAdapter.ValueListListener<T> {
                override fun onFilterActiveChanged(active: Boolean) {
                }

                override fun onItemSelected(dataSelected: Entity<Long, String, T>) {
                    selectionListener?.onSelected(dataSelected.getItem())
                }

                override fun onListChanged() {
                    recyclerView.getAdapter()?.notifyDataSetChanged()
                }
            })
        recyclerView.setAdapter(adapter)

        recyclerView.getAdapter()?.notifyDataSetChanged()
    }

    private fun setupViews() {
        // The recycler view is set up first so that adapter exists before the search watcher can
        // call its filter.
        setupRecyclerView()
        setupSearch()
    }

    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun show() {
        // Each call binds again and replaces the previous unbinder.
        unbinder = ButterKnife.bind(this, dialog.getCustomView()!!)
        setupViews()
        dialog.show()
    }
}
