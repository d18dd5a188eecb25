/*
 * Mutable per-stream counter; a long holds windows larger than an int can.
 */
package unnamed;

/**
 * One stream of a MultiplexedConnection, with the bytes it may still write.
 */
public class MultiplexedStream {
    public long writeWindowBytes;

    public MultiplexedStream(long writeWindowBytes) {
        this.writeWindowBytes = writeWindowBytes;
    }
}
