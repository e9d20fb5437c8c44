/*
 * Lets the user pick an exercise from a searchable list, or ask for a custom exercise instead, and
 * reports the outcome through ExerciseChoiceListener. show binds the views and the add-custom
 * button, builds a ValueListAdapter over objects, connects the search box to its filter and shows
 * the dialog. The adapter's filter state drives a button container, which fades out while a filter
 * is active and fades back in when it is not. Every dismissal unbinds the views and calls
 * onDismissed. Neither a selection nor the custom button closes the dialog; callers do that with
 * dismissIfShowing.
 */
package com.dorrotro.workouttracker.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ValueListAdapter
import app.db.model.Entity
import app.db.model.Exercise
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.dorrotro.workouttracker.R

class WodExerciseAddChoiceDialog(private val context: Context,
                                 private val searchHint: String,
                                 private val objects: List<Entity<Long, String, Exercise>>) {

    interface ExerciseChoiceListener {
        // Occurs when the dialog is no longer showing
        fun onDismissed()

        fun onExerciseSelected(exercise: Exercise)

        // Occurs if user chooses to add custom exercise
        fun onAddCustomExercise()
    }

    @BindView(R.id.searchEditText)
    lateinit var searchEditText: EditText
    @BindView(R.id.wodExercisesRecyclerView)
    lateinit var exercisesRecyclerView: RecyclerView

    @BindView(R.id.buttonContainerLayout)
    lateinit var buttonContainerLayout: View

    /**
     * Optional: each callback is skipped while it is null.
     */
    var listener: ExerciseChoiceListener? = null

    private val dialog: MaterialDialog
    private var adapter: ValueListAdapter<Exercise>? = null
    private var unbinder: Unbinder? = null

    init {
        dialog = MaterialDialog.Builder(context)
            .title(context.getString(R.string.dialog_title_choose_exercise))
            .customView(R.layout.dialog_wod_exercise_search, false)
            .dismissListener(DialogInterface.OnDismissListener {
                // Fires for any dismissal, including one from dismissIfShowing, so onDismissed is
                // reported however the dialog closes.
                unbinder?.unbind()
                listener?.onDismissed()
            })
            .build()
    }

    private fun setupSearch() {
        searchEditText.setHint(searchHint)
        searchEditText.addTextChangedListener(object : TextWatcher {
            // Each change re-filters with the full current text rather than just the edited
            // characters.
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
        exercisesRecyclerView.setLayoutManager(LinearLayoutManager(context))

        adapter = ValueListAdapter(context, R.layout.row_key_value_choice, objects,
            object : ValueListAdapter.ValueListListener<Exercise> {
                override fun onFilterActiveChanged(active: Boolean) {
                    // Posted to the main looper so the view changes run on the UI thread, whatever
                    // thread the adapter reports from.
                    Handler(Looper.getMainLooper()).post {
                        if (active) {
                            // Fades out first and sets GONE only in the end action, so the
                            // container gives up its layout space only after the fade finishes.
                            buttonContainerLayout.animate()
                                .alpha(0f)
                                .withEndAction {
                                    buttonContainerLayout.setVisibility(View.GONE)
                                }
                        } else {
                            // Made visible before fading in; otherwise the alpha animation would
                            // run on a view that is not drawn.
                            buttonContainerLayout.setVisibility(View.VISIBLE)
                            buttonContainerLayout.animate().alpha(1f)
                        }
                    }
                }

                override fun onItemSelected(dataSelected: Entity<Long, String, Exercise>) {
                    listener?.onExerciseSelected(dataSelected.getItem())
                }

                override fun onListChanged() {
                    exercisesRecyclerView.getAdapter()?.notifyDataSetChanged()
                }
            })
        exercisesRecyclerView.setAdapter(adapter)

        exercisesRecyclerView.getAdapter()?.notifyDataSetChanged()
    }

    private fun setupViews() {
        // The recycler view comes first, so adapter exists when the search watcher starts
        // filtering.
        setupRecyclerView()
        setupSearch()
    }

    fun dismissIfShowing() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun show() {
        // Binding also attaches the @OnClick handler for the add-custom button.
        unbinder = ButterKnife.bind(this, dialog.getCustomView()!!)
        setupViews()
        dialog.show()
    }

    @OnClick(R.id.addCustomExerciseButton)
    fun onAddCustomExerciseButtonClicked() {
        listener?.onAddCustomExercise()
    }
}
