/*
 * Turns feed entries into Android styled text and loads feeds from a stream source, doing all
 * network and parsing work through RxUtils.executeAsync and reporting through ResultCallback.
 * loadText chooses its HTML from one of three places: the entry's own content, the entry's link or
 * title when there is no guid, or the page fetched from the guid URL. Every path goes through
 * cleanArticle, which removes images and hidden elements, drops or brackets links and removes
 * forms. loadCollection chains loadDocument and then loadText on the newest entry, filling one
 * shared ParsedResult before it answers the caller.
 */
package app.feed2

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.db.model.ResultCallback
import app.feed.Feed
import app.feed.FeedEntry
import app.text.ParsedResult
import app.text.RichTextLoader
import app.text.StreamParser
import app.util.RxUtils
import app.util.StreamSource
import java.io.BufferedReader
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

class ArticleFetcher(private val feedParser: StreamParser) : RichTextLoader {
    /**
     * Jsoup.parse wraps the fragment in html, head and body, so the loop normally sees just the
     * html element, and its whole cleaned outerHtml is returned.
     */
    private fun cleanFragment(source: String): String {
        val builder = StringBuilder()
        val doc = Jsoup.parse(source)
        for (h: Element? in doc.children()) {
            if (h != null) {
                builder.append(cleanArticle(h))
            }
        }
        return builder.toString()
    }

    /**
     * Changes h in place. Images and hidden elements go first, so links and forms inside them are
     * gone before the later loops run.
     */
    private fun cleanArticle(h: Element): String {
        HtmlCleaner.removeTags(h, "img", false)
        HtmlCleaner.removeAttributeMatches(h, "style", "display:none;")

        for (a: Element? in h.select("a")) {
            if (a == null) {
                continue
            }
            // A link with no text directly inside a div is removed. Every other link keeps its
            // text in brackets, so "more" becomes "[more]".
            val parent = a.parent()
            if (null != parent
                && "div" == parent.tagName()
                && !a.hasText()
            ) {
                a.remove()
            } else {
                a.text("[" + a.text() + "]")
            }
        }
        // A form whose parent is a div takes that whole div with it, along with anything else the
        // div holds.
        for (form: Element? in h.select("form")) {
            val formParent = form?.parent()
            if (null != formParent && "div" == formParent.tagName()) {
                formParent.remove()
            } else {
                form?.remove()
            }
        }
        return h.outerHtml()
    }

    /**
     * Prefers the link over the title, then unescapes entities, so "&amp;" becomes "&".
     */
    private fun getEntryText(entry: FeedEntry): String {
        var text = entry.link
        if (null == text) {
            text = entry.title
        }
        return Parser.unescapeEntities(text, true)
    }

    override fun loadText(entry: FeedEntry, callback: ResultCallback<Spanned>) {
        RxUtils.executeAsync({
            var html: String
            val content = entry.content
            // Stored content wins. With no content and no guid, the link or title text is shown.
            // Only a guid leads to a network fetch.
            if (null != content) {
                html = cleanFragment("<div>" + Parser.unescapeEntities(content, true) + "</div>")
            } else if (null == entry.guid) {
                html = cleanFragment("<div>" + getEntryText(entry) + "</div>")
            } else {
                // The guid is used as a URL, and the whole response body is read into one string.
                val text = StreamSource.open(entry.guid!!).bufferedReader()
                        .use(BufferedReader::readText)
                val doc = Jsoup.parse(text)
                val multi = doc.select("article")
                // Only the first article element is used. A page without one falls back to the
                // entry's link or title.
                val h: Element? = multi?.first()
                html = if (null == h) {
                    cleanFragment("<div>" + getEntryText(entry) + "</div>")
                } else {
                    cleanArticle(h)
                }
            }
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }, callback)
    }

    /**
     * The stream is opened inside the async block, and the parser closes it.
     */
    override fun loadDocument(feedUrl: String, callback: ResultCallback<Feed?>) {
        RxUtils.executeAsync({
            feedParser.parse(feedUrl, StreamSource.open(feedUrl))
        }, callback)
    }

    override fun loadCollection(feedUrl: String, callback: ResultCallback<ParsedResult?>) {
        // This object is shared by both nested callbacks. content holds the feed, and info is
        // filled only when loadText succeeds.
        val result = ParsedResult(null, null)
        loadDocument(feedUrl, object : ResultCallback<Feed?> {
            override fun onResult(feed: Feed?) {
                result.content = feed
                if (null == feed) {
                    callback.onResult(result)
                } else {
                    // Picks the newest entry. An entry without a pubDate counts as 0, so it loses
                    // to any dated entry.
                    val entry: FeedEntry? = feed.feedEntries.maxByOrNull {
                        (it.pubDate?.timeInMillis) ?: 0
                    }
                    if (entry == null) {
                        callback.onResult(result)
                        return
                    }
                    loadText(entry, object : ResultCallback<Spanned> {
                        override fun onResult(content: Spanned) {
                            // The styled result is stored on the entry as plain text, so its
                            // formatting is lost.
                            entry.content = content?.toString()
                            result.info = entry
                            callback.onResult(result)
                        }

                        override fun onError(t: Throwable?) {
                            // Each stage wraps the error with its own prefix, for example
                            // "loadFeedEntryContent.onError:timeout".
                            val message = t?.message ?: "<null>"
                            callback.onError(
                                RuntimeException(
                                    String.format(
                                        "loadFeedEntryContent.onError:%s",
                                        message
                                    )
                                )
                            )
                        }
                    })
                }
            }

            override fun onError(t: Throwable?) {
                val message = t?.message ?: "<null>"
                callback.onError(RuntimeException(String.format("load.onError:%s", message)))
            }
        })
    }

    companion object HtmlCleaner {
        /**
         * When keepIfChildHasText is true, a match survives only if one of its child elements has
         * text; text held directly by the match does not count.
         */
        fun removeTags(elem: Element, tag: String, keepIfChildHasText: Boolean) {
            val tags = elem.select(tag)
            for (found in tags) {
                if (keepIfChildHasText) {
                    if (!found.children().any { it.hasText() }) {
                        found.remove()
                    }
                } else {
                    found.remove()
                }
            }
        }

        /**
         * The whole attribute value must match, so a style that carries more declarations next to
         * "display:none;" is kept. Parentless matches, such as elem itself, are skipped.
         */
        fun removeAttributeMatches(elem: Element, attribute: String, value: String) {
            val styled = elem.getElementsByAttributeValue(attribute, value)
            for (obj: Element? in styled) {
                if (obj != null && obj.hasParent()) {
                    obj.remove()
                }
            }
        }
    }
}
