/*
 * Wraps a non-null byte array as a recyclable resource whose size is the array length and whose
 * recycle step releases nothing.
 */
package unnamed;

import java.util.Objects;

public class ByteArrayResource implements RecyclableResource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        Objects.requireNonNull(bytes, "Argument must not be null");
        data = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        // A 1024-byte array reports 1024.
        return data.length;
    }

    // Nothing to release for a plain byte array.
    @Override
    public void recycle() {
    }

    @Override
    public byte[] get() {
        return data;
    }
}
