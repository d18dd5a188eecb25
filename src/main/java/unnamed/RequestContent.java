/*
 * Pairs a content type with the raw body bytes of an outgoing request; both are fixed at
 * construction.
 */
package unnamed;

/**
 * A request body as it goes to the server.
 */
public class RequestContent {

    public final String contentType;
    public final byte[] bytes;

    public RequestContent(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
