package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class StreamSource {

    private StreamSource() {
    }

    /** Opens the body of the resource at the url; an HTTP error status throws IOException. */
    public static InputStream open(String url) throws IOException {
        return new URL(url).openConnection().getInputStream();
    }
}
