/*
 * Lists feed entries in a RecyclerView with one row_feed_entry row each, showing the entry title
 * and a subtitle built by FeedEntry.subtitleOf. The whole row is clickable and reports the entry
 * last bound to its holder to the OnFeedEntryClickListener passed in. The adapter only reads the
 * list by position and keeps no other state.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedEntry
import com.dorrotro.workouttracker.R.id as ViewIds
import com.dorrotro.workouttracker.R

class FeedEntryAdapter(private val context: Context,
                       private val feedEntries : List<FeedEntry>,
                       val listener : OnFeedEntryClickListener)
    : RecyclerView.Adapter<FeedEntryAdapter.FeedEntryViewHolder>() {

    override fun onBindViewHolder(holder: FeedEntryViewHolder, position: Int) {
        holder.bind(feedEntries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedEntryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_feed_entry, parent, false)
        return FeedEntryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feedEntries.size
    }

    // the holder essentially manages the binding of the feed entry
    inner class FeedEntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView : TextView
        private val subtitleView: TextView
        /**
         * Null until bind runs; a click before then is dropped by the null check in
         * onFeedEntryClick.
         */
        private var feedEntry : FeedEntry? = null

        private fun onFeedEntryClick(holder: FeedEntryViewHolder, view: View) {
            holder.feedEntry?.let { listener.onFeedEntryClicked(it) }
        }

        fun bind(feedEntry : FeedEntry) {
            this.feedEntry = feedEntry
            titleView.text = feedEntry.title
            subtitleView.text = FeedEntry.subtitleOf(feedEntry)
        }

        init {
            // Registered once in the holder's constructor; the lambda runs only on a tap, after
            // both views below are assigned, and reads feedEntry at that moment so a recycled row
            // reports its current entry.
            view.setOnClickListener { it -> onFeedEntryClick(this, it)}
            titleView = view.findViewById(ViewIds.feedEntryTitleText)
            subtitleView = view.findViewById(ViewIds.feedEntrySubtitleText)
        }
    }

    // a feed entry has been clicked
    interface OnFeedEntryClickListener {
        fun onFeedEntryClicked(feedEntry : FeedEntry)
    }
}
