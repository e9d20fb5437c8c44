/*
 * Tests ArticleFetcher with an XmlFeedParser against a real HTTP server that listens on the
 * loopback address. Each test starts the server before it runs and stops it afterwards. load calls
 * loadCollection and blocks on a latch until either callback fires; a result goes into a local
 * holder and an error goes into the shared failure field. The fixtures put entries out of date
 * order and mix date formats, so the asserts show that the newest entry is chosen by its date and
 * not by its position.
 */
package com.dorrotro.workouttracker.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.db.model.ResultCallback;
import app.feed2.ArticleFetcher;
import app.feed2.XmlFeedParser;
import app.text.ParsedResult;

/** The feed loader reads RSS and Atom from a local web server and takes the newest entry. */
@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {

    /**
     * Items appear Monday, Wednesday, Tuesday, so the newest is neither first nor last.
     * Wednesday's date uses a numeric +0000 offset instead of GMT. Its description is escaped
     * HTML, so the parser gets markup as text.
     */
    private static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Daily WOD</title>"
            + "<image><url>http://img/logo.png</url></image>"
            + item("Monday", "Mon, 01 Jan 2024 06:00:00 GMT", "Run 5k")
            + item("Wednesday", "Wed, 03 Jan 2024 06:00:00 +0000", "&lt;p&gt;21-15-9 thrusters&lt;/p&gt;&lt;a href=\"http://wod/demo\"&gt;Demo&lt;/a&gt;")
            + item("Tuesday", "Tue, 02 Jan 2024 06:00:00 GMT", "Row 2k")
            + "</channel></rss>";

    /**
     * The second entry's timestamp has milliseconds and a +01:00 offset: 06:00+01:00 on 2 Feb is
     * 05:00Z, still later than 06:00Z on 1 Feb. Its body is in an html content element, while the
     * first entry uses summary.
     */
    private static final String ATOM = "<?xml version=\"1.0\" encoding=\"utf-8\"?><feed xmlns=\"http://www.w3.org/2005/Atom\">"
            + "<title>Box blog</title>"
            + "<entry><title>Older</title><link href=\"http://box/1\"/><published>2024-02-01T06:00:00Z</published><summary>Squats</summary></entry>"
            + "<entry><title>Newest</title><link href=\"http://box/2\"/><published>2024-02-02T06:00:00.000+01:00</published>"
            + "<content type=\"html\">&lt;div&gt;Fran for time&lt;/div&gt;</content></entry>"
            + "</feed>";

    private HttpServer server;

    private static String item(String title, String date, String description) {
        return "<item><title>" + title + "</title><link>http://wod/" + title + "</link><guid>http://wod/" + title
                + "</guid><pubDate>" + date + "</pubDate><description>" + description + "</description></item>";
    }

    /** A web page that is not a feed. */
    public static final String PAGE = "<html><head><title>Not a feed</title></head><body><p>Hello</p></body></html>";

    /** Starts a web server on this machine that answers each path with its body (path, body, path, body...). */
    public static HttpServer serve(String... pathsAndBodies) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 asks for the system
        // default. url later reads the actual port from the bound address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Arguments are read in pairs; an odd count makes pathsAndBodies[i + 1] throw
        // ArrayIndexOutOfBoundsException after the earlier pairs are registered.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            // The length sent is the UTF-8 byte count, not the string length, so a body with
            // non-ASCII text still matches its Content-Length.
            byte[] bytes = pathsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8);
            // HttpServer matches contexts by path prefix, so a request for /rss/x is also served
            // the RSS body.
            server.createContext(pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
        }
        server.start();
        return server;
    }

    /** The address of the path on the server. */
    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Before
    public void startServer() throws Exception {
        server = serve("/rss", RSS, "/atom", ATOM, "/page", PAGE, "/json", "{\"not\": \"a feed\"}");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    private String url(String path) {
        return url(server, path);
    }

    /**
     * JUnit creates a new test instance for each test method, so this starts as null in each test.
     * It is never reset between loads within one test, so it keeps the last error recorded.
     */
    private final Throwable[] failure = new Throwable[1];

    /**
     * The one-element arrays are mutable holders the anonymous callback can write to. The method
     * returns null when onError fired, and fails the test if neither callback fires within 20
     * seconds.
     */
    private ParsedResult load(String url) throws InterruptedException {
        final ParsedResult[] out = new ParsedResult[1];
        final CountDownLatch done = new CountDownLatch(1);
        new ArticleFetcher(new XmlFeedParser()).loadCollection(url, new ResultCallback<ParsedResult>() {
            @Override
            public void onResult(ParsedResult result) {
                out[0] = result;
                done.countDown();
            }

            @Override
            public void onError(Throwable error) {
                failure[0] = error;
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return out[0];
    }

    @Test
    public void loadsRssAndAtomAndTakesTheNewestEntry() throws Exception {
        ParsedResult rss = load(url("/rss"));
        assertNull(failure[0]);
        assertEquals("Daily WOD", rss.getContent().getTitle());
        // The expected values show how the fetcher maps the feed: the feed URL is the address that
        // was loaded, and the description holds the channel's image URL.
        assertEquals(url("/rss"), rss.getContent().getFeedUrl());
        assertEquals("http://img/logo.png", rss.getContent().getDescription());
        assertEquals(3, rss.getContent().getFeedEntries().size());
        assertEquals("Wednesday", rss.getInfo().getTitle());
        assertEquals("http://wod/Wednesday", rss.getInfo().getLink());
        assertEquals("http://wod/Wednesday", rss.getInfo().getGuid());
        // A text link directly in the content keeps its text, in brackets.
        assertEquals("21-15-9 thrusters\n\n[Demo]", rss.getInfo().getContent().trim());

        ParsedResult atom = load(url("/atom"));
        assertEquals("Box blog", atom.getContent().getTitle());
        assertEquals(2, atom.getContent().getFeedEntries().size());
        assertEquals("Newest", atom.getInfo().getTitle());
        assertEquals("http://box/2", atom.getInfo().getLink());
        assertEquals("Fran for time", atom.getInfo().getContent().trim());
        // Entries keep document order, so get(0) is Older. When an entry has no content element,
        // its summary becomes the content.
        assertEquals("Squats", atom.getContent().getFeedEntries().get(0).getContent());
    }

    @Test
    public void aPageThatIsNotAFeedGivesNoFeedOrTheLoadError() throws Exception {
        // A well-formed HTML page loads without error, but the result carries neither a feed nor a
        // newest entry.
        ParsedResult result = load(url("/page"));
        assertNull(failure[0]);
        assertNull(result.getContent());
        assertNull(result.getInfo());

        // JSON is not XML, so the load fails through onError, whose error message starts with
        // load.onError:.
        assertNull(load(url("/json")));
        assertTrue(failure[0].getMessage().startsWith("load.onError:"));
    }
}
