package app.text

import android.text.Spanned
import app.db.model.ResultCallback
import app.feed.Feed
import app.feed.FeedEntry

/**
 * Loads feeds and the text of their entries.
 */
interface RichTextLoader {
    /**
     * Loads the text of the given entry.
     * @param feedEntry The entry to load.
     * @param handler Receives the loaded text.
     */
    fun loadText(feedEntry: FeedEntry, handler: ResultCallback<Spanned>)

    /**
     * Loads a document for the given path.
     * @param uri The path to load.
     * @param handler Receives the loaded feed.
     */
    fun loadDocument(uri: String, handler: ResultCallback<Feed?>)

    /**
     * Loads a collection for the given path.
     * @param uri The path to load.
     * @param handler Receives the loaded feed together with its entry.
     */
    fun loadCollection(uri: String, handler: ResultCallback<ParsedResult?>)
}
