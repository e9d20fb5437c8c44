/*
 * Shows entities with a Long key, a String name and a value of type T as rows in a caller-chosen
 * layout that must contain valueTextView, and lets a KeyValueFilter narrow what is shown. Binding,
 * counting and clicks all go through filteredItems, which starts as the full list. When the filter
 * publishes results they replace filteredItems and onListChanged is called. Filter on and off
 * changes are forwarded unchanged to onFilterActiveChanged, and a row tap reports the bound entity
 * through onItemSelected.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.Entity
import app.keyvalue.filter.KeyValueFilter
import com.dorrotro.workouttracker.R

class ValueListAdapter<T>(
    private val context: Context,
    private val layoutResId: Int,
    items: List<Entity<Long, String, T>>,
    val listener: ValueListListener<T>
) : RecyclerView.Adapter<ValueListAdapter<T>.ValueViewHolder>() {

    private val items: List<Entity<Long, String, T>> = items

    val filter: KeyValueFilter<T> = KeyValueFilter(items, object : KeyValueFilter.FilterListener<T> {
        override fun onFilterActiveChanged(isActive: Boolean) {
            listener.onFilterActiveChanged(isActive)
        }

        override fun onResultsPublished(filtered: List<Entity<Long, String, T>>) {
            // The published list becomes what positions index into; the adapter sends no notify
            // call itself, so the listener's onListChanged is what refreshes the RecyclerView.
            filteredItems = filtered as ArrayList<Entity<Long, String, T>>
            listener.onListChanged()
        }
    })

    var filteredItems: List<Entity<Long, String, T>> = items

    override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
        holder.bind(filteredItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        return ValueViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    // the holder essentially manages the binding of the item to the view
    inner class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // the itemView is obtained in the super class
        private val valueView: TextView = view.findViewById(R.id.valueTextView)
        /**
         * Set by bind before the row is shown and read by the click handler; reading it before any
         * bind would throw.
         */
        lateinit var item: Entity<Long, String, T>

        private fun onItemClick(holder: ValueViewHolder, view: View) {
            listener.onItemSelected(holder.item)
        }

        fun bind(item: Entity<Long, String, T>) {
            this.item = item
            valueView.text = this.item.name
        }

        init {
            view.setOnClickListener { it -> onItemClick(this, it) }
        }

    }

    // search/filter config has been applied or erased
    interface ValueListListener<T> {
        fun onFilterActiveChanged(isActive: Boolean)
        fun onItemSelected(item: Entity<Long, String, T>)
        fun onListChanged()
    }
}
