/*
 * Merges a received settings frame into the connection's stored peer settings, acknowledges it and
 * resizes every open stream's send window by the change in the peer's initial window size. The
 * frame writer is locked first, then the connection, so the update and its acknowledgement happen
 * as one step. Stream windows are adjusted afterwards, each under that stream's own lock, and the
 * work ends by queueing a SettingsAppliedTask on the listener executor.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class ApplySettingsTask extends NamedTask {
    public final MultiplexedConnection.FrameReader reader;
    public final boolean clearPrevious;
    public final ConnectionSettings settings;

    public ApplySettingsTask(MultiplexedConnection.FrameReader reader, String format, Object[] args, boolean clearPrevious, ConnectionSettings settings) {
        super(format, args);
        this.reader = reader;
        this.clearPrevious = clearPrevious;
        this.settings = settings;
    }

    @Override
    public void execute() {
        MultiplexedStream[] streamsToNotify = null;
        long delta = 0;

        synchronized (reader.connection.frameWriter) {
            synchronized (reader.connection) {
                // Read before any clearing or copying, so the delta below is measured against the
                // old value.
                int previousPeerWindowSize = reader.connection.peerSettings.getInitialWindowSize();
                if (clearPrevious) {
                    ConnectionSettings peerSettings = reader.connection.peerSettings;
                    // Clearing both the flags and the values means only settings present in this
                    // frame stay set.
                    peerSettings.setFlags = 0;
                    Arrays.fill(peerSettings.values, 0);
                }
                // Copy every setting that is flagged as present in the received settings.
                for (int id = 0; id < 10; id++) {
                    // Only ids 0 to 9 are copied, and only those whose bit is set in the received
                    // flags.
                    if ((1 << id & this.settings.setFlags) != 0) {
                        reader.connection.peerSettings.set(id, this.settings.values[id]);
                    }
                }

                int peerInitialWindowSize = reader.connection.peerSettings.getInitialWindowSize();
                // For example, a window going from 65535 to 131072 gives a delta of 65537. A value
                // of -1 leaves the windows unchanged.
                if (peerInitialWindowSize != -1 && peerInitialWindowSize != previousPeerWindowSize) {
                    delta = peerInitialWindowSize - previousPeerWindowSize;
                    if (!reader.connection.streams.isEmpty()) {
                        // The array snapshot lets the streams be updated after the connection lock
                        // is released.
                        streamsToNotify = reader.connection.streams.values().toArray(new MultiplexedStream[reader.connection.streams.size()]);
                    }
                }
            }

            try {
                reader.connection.frameWriter.applyAndAckSettings(reader.connection.peerSettings);
            } catch (IOException e) {
                // A failed write fails the whole connection with the caught exception.
                reader.connection.failConnection(2, 2, e);
            }
        }

        if (streamsToNotify != null) {
            for (MultiplexedStream stream : streamsToNotify) {
                synchronized (stream) {
                    stream.writeWindowBytes += delta;
                    // Only a growing window wakes threads waiting on the stream, since a shrink
                    // gives them nothing new to send.
                    if (delta > 0) {
                        stream.notifyAll();
                    }
                }
            }
        }

        MultiplexedConnection.listenerExecutor.execute(new SettingsAppliedTask(reader, "OkHttp %s settings", reader.connection.connectionName));
    }
}
