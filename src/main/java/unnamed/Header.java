/*
 * Stores an HTTP/2 header as UTF-8 byte strings and works out its HPACK table size once, at
 * construction. The string constructors encode to UTF-8 and pass on to the byte-string
 * constructor.
 */
package unnamed;

/**
 * HTTP/2 header name and value pair, with the pseudo-header names as constants.
 */
public final class Header {
    public static final Utf8Bytes PSEUDO_PREFIX = Utf8Bytes.encode(":");
    public static final Utf8Bytes RESPONSE_STATUS = Utf8Bytes.encode(":status");
    public static final Utf8Bytes TARGET_METHOD = Utf8Bytes.encode(":method");
    public static final Utf8Bytes TARGET_PATH = Utf8Bytes.encode(":path");
    public static final Utf8Bytes TARGET_SCHEME = Utf8Bytes.encode(":scheme");
    public static final Utf8Bytes TARGET_AUTHORITY = Utf8Bytes.encode(":authority");
    public final Utf8Bytes name;
    public final Utf8Bytes value;
    public final int hpackSize;
    public Header(String name, String value) {
        this(Utf8Bytes.encode(name), Utf8Bytes.encode(value));
    }

    public Header(Utf8Bytes name, String value) {
        this(name, Utf8Bytes.encode(value));
    }

    public Header(Utf8Bytes name, Utf8Bytes value) {
        this.name = name;
        this.value = value;
        // HPACK counts 32 bytes of overhead per entry plus the name and value byte lengths, so
        // ":path" (5 bytes) with "/" (1 byte) gives 38.
        this.hpackSize = 32 + name.size() + value.size();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Header) {
            Header that = (Header) other;
            // hpackSize is left out of the comparison because it is derived from name and value.
            return name.equals(that.name)
                    && value.equals(that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Decodes both byte strings back to text for display.
        return TextUtil.format("%s: %s", name.utf8(), value.utf8());
    }
}
