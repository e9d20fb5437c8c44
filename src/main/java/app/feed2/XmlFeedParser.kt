/*
 * Reads RSS and Atom XML into Feed objects with a pull parser that moves forward only. parse sets
 * up the parser, moves to the root tag and hands off to readFeed, which dispatches on the root
 * name. The rss path goes through the channel, and from there to each item, the image and the
 * title. The feed path reads each Atom entry and the title. Each reader checks for its start tag,
 * loops until its own end tag, and passes unknown children to skipElement, so every call leaves
 * the cursor on that element's end tag. The stream is closed in parse whether reading succeeds or
 * throws.
 */
package app.feed2

import android.util.Xml
import app.feed.Feed
import app.feed.FeedEntry
import app.text.StreamParser
import app.util.DateUtil
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class XmlFeedParser : StreamParser {

    /**
     * Stays null, so each require checks only the event type and the tag name.
     */
    private var namespace: String? = null

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readAtomFeed(parser: XmlPullParser): Feed {
        val eventKind = XmlPullParser.START_TAG
        val entryName = "entry"
        // Starts with empty title and description strings. parse sets feedUrl later.
        val feed = Feed("", "", null, ArrayList())
        parser.require(eventKind, namespace, "feed")
        // Each branch consumes a whole child element, so the first END_TAG this loop sees belongs
        // to feed itself.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if (entryName == parser.name) {
                feed.feedEntries.add(readAtomEntry(parser))
            } else if ("title" == parser.name) {
                feed.title = readTextElement(parser, "title")
            } else {
                skipElement(parser)
            }
        }
        return feed
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readAtomEntry(parser: XmlPullParser): FeedEntry {
        var title: String? = null
        var summary: String? = null
        var link: String? = null
        var pubDate: Calendar? = null
        var content: String? = null
        parser.require(XmlPullParser.START_TAG, namespace, "entry")
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "summary" -> {
                    summary = readTextElement(parser, "summary")
                }
                "link" -> {
                    // The href is read before readTextElement moves past the tag. With several
                    // link elements, the last one wins.
                    link = parser.getAttributeValue(null, "href")
                    readTextElement(parser, "link")
                }
                "title" -> {
                    title = readTextElement(parser, "title")
                }
                "content" -> {
                    content = readTextElement(parser, "content")
                }
                "published" -> {
                    val epoch = readTextElement(parser, "published")
                    // Atom's published text goes through parseJsonDate, while RSS pubDate uses
                    // parseHttpDate.
                    pubDate = DateUtil.parseJsonDate(epoch)
                }
                else -> {
                    skipElement(parser)
                }
            }
        }
        // A missing title becomes a placeholder; the summary stands in for missing content.
        return FeedEntry(
            if (null == title) "<unknown title>" else title,
            link,
            null,
            pubDate,
            content ?: summary
        )
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readFeed(parser: XmlPullParser): Feed? {
        var feed: Feed? = null
        // A null name accepts any root tag. Any root other than rss or feed makes the method
        // return null.
        parser.require(XmlPullParser.START_TAG, namespace, null)
        when (parser.name) {
            "rss" -> feed = readRss(parser)
            "feed" -> feed = readAtomFeed(parser)
        }
        return feed
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readChannel(parser: XmlPullParser, feed: Feed) {
        parser.require(XmlPullParser.START_TAG, namespace, "channel")
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Items are appended in document order.
            if ("item" == parser.name) {
                feed.feedEntries.add(readRssItem(parser))
            } else if ("image" == parser.name) {
                readImage(parser, feed)
            } else if ("title" == parser.name) {
                feed.title = readTextElement(parser, "title")
            } else {
                skipElement(parser)
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readRssItem(parser: XmlPullParser): FeedEntry {
        parser.require(XmlPullParser.START_TAG, namespace, "item")

        var title: String? = null
        var desc: String? = null
        var link: String? = null
        var guid: String? = null
        var pubDate: Calendar? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "guid" -> {
                    guid = readTextElement(parser, "guid")
                }
                "description" -> {
                    desc = readTextElement(parser, "description")
                }
                "pubDate" -> {
                    val date = readTextElement(parser, "pubDate")
                    pubDate = DateUtil.parseHttpDate(date)
                }
                "link" -> {
                    link = readTextElement(parser, "link")
                }
                "title" -> {
                    title = readTextElement(parser, "title")
                }
                else -> {
                    skipElement(parser)
                }
            }
        }
        // The RSS description becomes the entry content, and the guid is kept for later fetching.
        return FeedEntry(
            if (null == title) "<unknown title>" else title,
            link,
            guid,
            pubDate,
            desc
        )
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readImage(parser: XmlPullParser, feed: Feed) {
        parser.require(XmlPullParser.START_TAG, namespace, "image")
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // The channel image URL is stored as the feed's description.
            if ("url" == parser.name) {
                val desc = readTextElement(parser, "url")
                feed.description = desc
            } else {
                skipElement(parser)
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readRss(parser: XmlPullParser): Feed? {
        parser.require(XmlPullParser.START_TAG, namespace, "rss")
        var feed: Feed? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            if ("channel" == parser.name) {
                // If there are several channel elements, each one replaces the last, and only the
                // final one is returned.
                feed = Feed("", "", null, ArrayList())
                readChannel(parser, feed)
            } else {
                skipElement(parser)
            }
        }
        return feed
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readTextElement(parser: XmlPullParser, name: String): String {
        parser.require(XmlPullParser.START_TAG, namespace, name)
        val title = readText(parser)
        parser.require(XmlPullParser.END_TAG, namespace, name)
        return title
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts nesting to find the matching end tag. For "<a><b/></a>", the depth goes 1, 2, 1,
        // 0 and stops on a's end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    override fun parse(feedUrl: String, stream: InputStream): Feed? {
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            // With namespaces off, prefixed names such as "dc:date" keep their prefix, match no
            // branch and are skipped.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // A null encoding lets the parser detect it. nextTag then skips the prolog to reach
            // the root.
            parser.setInput(stream, null)
            parser.nextTag()
            val feed = readFeed(parser)
            feed?.feedUrl = feedUrl
            return feed
        } finally {
            stream.close()
        }
    }
}
