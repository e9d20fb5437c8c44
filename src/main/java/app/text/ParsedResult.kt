package app.text

import app.feed.Feed
import app.feed.FeedEntry

/**
 * Holds a feed together with an entry.
 */
class ParsedResult(var content: Feed?, var info: FeedEntry?)
