/*
 * Lists workout definitions in a RecyclerView using a caller-supplied layout, showing each
 * definition's display name and, where the layout has one, its description. Each row has three
 * click targets: the whole row, a delete image and an add-workout button. Each target reports the
 * WodDef last bound to that holder to the matching WodDefListener method. The layout must contain
 * nameTextView, deleteImageView and addWorkoutForThisWodButton; only the description view may be
 * absent.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.model.WodDef
import app.db.model.getDisplayName
import com.dorrotro.workouttracker.R

class WodDefAdapter(private val layoutResId: Int,
                    private val context: Context,
                    private val wodDefs: List<WodDef>,
                    val listener: WodDefListener)
    : RecyclerView.Adapter<WodDefAdapter.WodDefViewHolder>() {

    override fun onBindViewHolder(holder: WodDefViewHolder, position: Int) {
        holder.bind(wodDefs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WodDefViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        return WodDefViewHolder(view)
    }

    override fun getItemCount() : Int {
        return wodDefs.size
    }

    // the holder essentially manages the binding of the item to the view
    inner class WodDefViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameView : TextView = view.findViewById(R.id.nameTextView)
        /**
         * Nullable so a layout without descriptionTextView still works; bind then skips the
         * description.
         */
        private val descriptionView : TextView? = view.findViewById(R.id.descriptionTextView)
        private val deleteView : ImageView = view.findViewById(R.id.deleteImageView)
        private val addWorkoutButton : Button = view.findViewById(R.id.addWorkoutForThisWodButton)

        /**
         * Null until bind; each click handler checks it, so taps before the first bind do nothing.
         */
        private var wodDef : WodDef? = null

        private fun onWodDefClick(holder: WodDefViewHolder, view: View) {
            holder.wodDef?.let { listener.onWodDefClicked(it) }
        }

        private fun onDeleteClick(holder: WodDefViewHolder, view: View) {
            holder.wodDef?.let { listener.onWodDefDeleteClicked(it) }
        }

        private fun onAddWorkoutClick(holder: WodDefViewHolder, view: View) {
            holder.wodDef?.let { listener.onAddWorkoutClicked(it) }
        }

        fun bind(wodDef: WodDef) {
            this.wodDef = wodDef
            nameView.text = wodDef.getDisplayName()
            descriptionView?.let {
                it.text = wodDef.description
            }
        }

        /**
         * All three listeners are set once per holder and read wodDef at tap time, so a recycled
         * holder reports its current definition. A tap on the delete image or the button is
         * handled by that view and does not also fire the row click.
         */
        init {
            view.setOnClickListener { it -> onWodDefClick(this, it) }
            deleteView.setOnClickListener { it -> onDeleteClick(this, it) }
            addWorkoutButton.setOnClickListener { it -> onAddWorkoutClick(this, it) }
        }
    }

    interface WodDefListener {
        fun onWodDefClicked(wodDef: WodDef)
        fun onWodDefDeleteClicked(wodDef: WodDef)
        fun onAddWorkoutClicked(wodDef: WodDef)
    }
}
