/*
 * Holds the UTF-8 encoding of a text and compares by content, so two instances made from equal
 * texts are equal and hash alike.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Immutable bytes of a UTF-8 text.
 */
public final class Utf8Bytes {

    private final byte[] bytes;

    /**
     * Private, so the only way in is encode, whose getBytes returns a new array that no caller
     * holds.
     */
    private Utf8Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Utf8Bytes encode(String text) {
        return new Utf8Bytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Counts bytes, not characters; for example, "é" gives 2.
     */
    public int size() {
        return bytes.length;
    }

    public String utf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the arrays by content, not by reference.
        return o instanceof Utf8Bytes && Arrays.equals(bytes, ((Utf8Bytes) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
