/*
 * Holds a received body's content type and bytes; string and toString both decode the bytes as
 * UTF-8 on every call, so malformed sequences become replacement characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A response body as it came from the server.
 */
public class ResponseContent {

    public final String contentType;
    public final byte[] bytes;

    public ResponseContent(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return string();
    }
}
