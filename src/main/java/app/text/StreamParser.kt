package app.text

import app.feed.Feed
import java.io.InputStream

/**
 * Parses an input stream into a feed.
 */
interface StreamParser {
    /**
     * Parses an input stream into a feed.
     * @param inputStream The raw content.
     * @return The parsed feed.
     */
    fun parse(baseUrl: String, inputStream: InputStream): Feed?
}
