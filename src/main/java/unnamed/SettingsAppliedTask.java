/*
 * A task that, when executed, hands the settings event to the listener of the connection its frame
 * reader belongs to; format and args go only to NamedTask.
 */
package unnamed;

/**
 * Tells the connection's listener that the peer's settings were applied.
 */
public class SettingsAppliedTask extends NamedTask {

    public final MultiplexedConnection.FrameReader reader;

    public SettingsAppliedTask(MultiplexedConnection.FrameReader reader, String format, Object... args) {
        super(format, args);
        this.reader = reader;
    }

    @Override
    public void execute() {
        // Passes the connection itself, so one listener can tell its connections apart.
        reader.connection.listener.onSettings(reader.connection);
    }
}
