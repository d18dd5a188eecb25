/*
 * Shared state of one HTTP/2 connection: the writer that sends frames, the listener told of peer
 * settings, the streams by id and the cause of failure. Each FrameReader instance is bound to the
 * connection that made it. All connections share one static cached thread pool.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An HTTP/2 connection: the peer's settings, the open streams and the writer of frames.
 */
public class MultiplexedConnection {

    public static final Executor listenerExecutor = Executors.newCachedThreadPool();
    public final String connectionName;
    public final FrameWriter frameWriter;
    public final Listener listener;
    public final ConnectionSettings peerSettings = new ConnectionSettings();
    /**
     * Stream id to stream, in insertion order; failConnection empties it.
     */
    public final Map<Integer, MultiplexedStream> streams = new LinkedHashMap<>();
    /** Why the connection failed, once it has. */
    public IOException failure;

    public MultiplexedConnection(String connectionName, FrameWriter frameWriter, Listener listener) {
        this.connectionName = connectionName;
        this.frameWriter = frameWriter;
        this.listener = listener;
    }

    /**
     * Synchronized on the connection; it records the cause and then drops every stream, so
     * afterwards no stream can be found by its id.
     */
    public synchronized void failConnection(int connectionCode, int streamCode, IOException cause) {
        failure = cause;
        streams.clear();
    }

    public interface FrameWriter {
        /** Acknowledges the peer's settings. */
        void applyAndAckSettings(ConnectionSettings peerSettings) throws IOException;
    }

    public interface Listener {
        void onSettings(MultiplexedConnection connection);
    }

    /** Reads the peer's frames for its connection. */
    public class FrameReader {
        /**
         * Gives a reader direct access to its enclosing connection's state.
         */
        public final MultiplexedConnection connection = MultiplexedConnection.this;
    }
}
